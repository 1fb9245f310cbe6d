/*
 * Moves from MainActivity to VideoListActivity. canShowAd is cleared first so MainAdListener skips
 * its ad call, then VideoListActivity starts and MainActivity finishes, which takes it off the
 * back stack.
 */
package com.obmetra.globle.video.compressor;

import android.content.Intent;
import android.view.View;

final class OpenVideoListClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	OpenVideoListClickListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.canShowAd = false;
		
		Intent openVideoList = new Intent(this.activity.getApplicationContext(),VideoListActivity.class);
		this.activity.startActivity(openVideoList);
		this.activity.finish();
	}
}
