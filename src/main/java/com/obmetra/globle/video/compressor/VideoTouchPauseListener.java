package com.obmetra.globle.video.compressor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

final class VideoTouchPauseListener implements View.OnTouchListener {

	final ViewVideo videoView;
	VideoTouchPauseListener(ViewVideo viewVideo) {
		this.videoView = viewVideo;
	}
   
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent event) {
        if (this.videoView.isPlaying) {
            this.videoView.videoView.pause();
            this.videoView.isPlaying = false;
            this.videoView.playButton.setVisibility(View.VISIBLE);
        }

        return true;
    }
}
