/*
 * Pauses playback on the first touch event while the video plays and shows the play button.
 * Returning true consumes every touch, so the view's own click and touch handling never runs.
 */
package com.obmetra.globle.video.compressor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

final class VideoTouchPauseListener implements View.OnTouchListener {

	final ViewVideo activity;
	VideoTouchPauseListener(ViewVideo viewVideo) {
		this.activity = viewVideo;
	}
   
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent event) {
        if (this.activity.isPlaying) {
            this.activity.videoView.pause();
            this.activity.isPlaying = false;
            this.activity.playButton.setVisibility(View.VISIBLE);
        }

        return true;
    }
}
