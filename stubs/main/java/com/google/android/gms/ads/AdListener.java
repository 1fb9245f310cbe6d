// Stand-in for the ad service: the named ad listener base, with its failure callback.
package com.google.android.gms.ads;

public abstract class AdListener extends a_2 {
	public void onAdFailedToLoad(int errorCode) {
	}
}
