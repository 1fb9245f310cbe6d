/*
 * Logs the ad lifecycle callbacks for MainActivity. In a(), it calls interstitialAd.a() only while
 * canShowAd is true and the ad exists. OpenVideoClickListener and OpenVideoListClickListener clear
 * canShowAd before leaving, so the call is skipped once the user moves on.
 */
package com.obmetra.globle.video.compressor;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class MainAdListener extends AdListener {

	final MainActivity activity;

	MainAdListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void a() {
		Log.e("Ad mob", "Ad loading...");
		if (this.activity.canShowAd && this.activity.interstitialAd != null){
			this.activity.interstitialAd.a();
		}
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		Log.e("Ad mob", "Ad Failed to Load...");
	}

	@Override
	public final void b() {
		super.b();
		Log.e("AdMob::", "Admob ad Opened...");
	}

	@Override
	public final void c() {
		super.c();
		Log.e("Admob ad ::", "Ad Closed by user....");
	}

	@Override
	public final void d() {
		super.d();
		
		Log.e("AdMob::", "Admob left application...");
	}
}
