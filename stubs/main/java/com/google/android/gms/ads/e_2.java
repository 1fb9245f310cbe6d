// Stand-in for the ad service: the interstitial ad. It never has an ad to show and uses no
// network.
package com.google.android.gms.ads;

import android.content.Context;

public final class e_2 {
	public e_2(Context context) {
	}

	/** Sets the ad unit id; the stand-in ignores it. */
	public void a(String adUnitId) {
	}

	/** Loads an ad: there is none to load. */
	public void a(b_2 request) {
	}

	/** Sets the listener: with no ad, it is never called. */
	public void a(a_2 listener) {
	}

	/** Shows the loaded ad: there is none, so nothing opens. */
	public void a() {
	}
}
