// Stand-in for the ad service: an ad request. It carries nothing; no network is used.
package com.google.android.gms.ads;

public final class b_2 {
	b_2() {
	}
}
