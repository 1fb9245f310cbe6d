// Stand-in for the ad service: the ad listener base. The stand-in never loads an ad, so none
// of these callbacks is called by it.
package com.google.android.gms.ads;

public abstract class a_2 {
	/** An ad has loaded. */
	public void a() {
	}

	/** An ad failed to load. */
	public void a(int errorCode) {
	}

	/** An ad opened. */
	public void b() {
	}

	/** An ad closed. */
	public void c() {
	}

	/** An ad left the application. */
	public void d() {
	}
}
