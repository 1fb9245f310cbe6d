/*
 * Play button handler for ViewVideo, reached through VideoPreparedListener's activity. It hides
 * the button when controlsVisible is false and shows it otherwise. It then sets controlsVisible
 * and toggles playback of the trim range through ViewVideo.togglePlayback.
 */
package com.obmetra.globle.video.compressor;

import android.view.View;

final class PlayButtonListener implements View.OnClickListener {

	final VideoPreparedListener parent;

	PlayButtonListener(VideoPreparedListener videopreparedlistener) {
		parent = videopreparedlistener;
	}

	@Override
	public final void onClick(View view) {

		if (!parent.activity.controlsVisible) {
			parent.activity.playButton.setVisibility(View.GONE);
		} else {
			parent.activity.playButton.setVisibility(View.VISIBLE);
		}
		parent.activity.controlsVisible = true;

		ViewVideo.togglePlayback(parent.activity);
	}
}
