/*
 * Leaves MainActivity for VideoActivity. It clears canShowAd so MainAdListener skips its ad call,
 * starts the new screen, and finishes MainActivity so Back does not return to it.
 */
package com.obmetra.globle.video.compressor;

import android.content.Intent;
import android.view.View;

final class OpenVideoClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	OpenVideoClickListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.canShowAd = false;
		Intent intent = new Intent(this.activity.getApplicationContext(),VideoActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
