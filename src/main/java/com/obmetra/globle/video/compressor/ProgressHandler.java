/*
 * Follows video playback on the trim seek bar in steps of about 50 ms. ProgressRunnable sends
 * message 0 unless one is already pending. handleMessage moves the playing marker to the video's
 * position and then either schedules the runnable again or stops. It stops once playback has ended
 * or reached the right trim handle, pausing if needed and resetting the marker.
 */
package com.obmetra.globle.video.compressor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

@SuppressLint("HandlerLeak")
final class ProgressHandler extends Handler {

	final ViewVideo activity;
	boolean scheduled = false;
	private Runnable progressTask = new ProgressRunnable(this);
	
	ProgressHandler(ViewVideo viewVideo) {

		this.activity = viewVideo;
	}

	/**
	 * Starts polling playback through progressTask.
	 */
	static void startUpdates(ProgressHandler handler) {
		handler.progressTask.run();
	}

	public final void handleMessage(Message message) {
        // The flag is cleared first so that the next run of progressTask can send a new message.
        this.scheduled = false;
        this.activity.trimSeekBar.setPlayingProgress(this.activity.videoView.getCurrentPosition());
        // Example: with the right handle at 5000 ms, a playing position of 4980 reposts after 50
        // ms, while 5010 pauses, shows the play button and resets.
        if ((!this.activity.videoView.isPlaying())
                || (this.activity.videoView.getCurrentPosition() >= this.activity.trimSeekBar
                        .getRightProgress())) {
            if (this.activity.videoView.isPlaying()) {
                this.activity.videoView.pause();
                this.activity.isPlaying = false;
                this.activity.playButton.setVisibility(View.VISIBLE);
            }

            this.activity.trimSeekBar.setSliceBlocked(false);
            this.activity.trimSeekBar.resetPlayingProgress();
        } else {
            this.postDelayed(this.progressTask, 50L);
        }

    }

}
