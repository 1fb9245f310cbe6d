package com.obmetra.globle.video.compressor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Polls playback every 50 ms to move the slice bar's playing marker until playback stops or
 * reaches the right slice bound.
 */
@SuppressLint("HandlerLeak")
final class ProgressHandler extends Handler {

	final ViewVideo videoView;
	boolean scheduled = false;
	private Runnable progressTask = new ProgressRunnable(this);
	
	ProgressHandler(ViewVideo viewVideo) {

		this.videoView = viewVideo;
	}

	/**
	 * Starts polling playback through progressTask.
	 */
	static void startUpdates(ProgressHandler handler) {
		handler.progressTask.run();
	}

	public final void handleMessage(Message message) {
        // Cleared first so ProgressRunnable can queue the next poll.
        this.scheduled = false;
        this.videoView.trimSeekBar.setPlayingProgress(this.videoView.videoView.getCurrentPosition());
        if ((!this.videoView.videoView.isPlaying())
                || (this.videoView.videoView.getCurrentPosition() >= this.videoView.trimSeekBar
                        .getRightProgress())) {
            if (this.videoView.videoView.isPlaying()) {
                this.videoView.videoView.pause();
                this.videoView.isPlaying = false;
                this.videoView.playButton.setVisibility(View.VISIBLE);
            }

            // Once stopped, the slice is unblocked and the marker reset.
            this.videoView.trimSeekBar.setSliceBlocked(false);
            this.videoView.trimSeekBar.resetPlayingProgress();
        } else {
            this.postDelayed(this.progressTask, 50L);
        }

    }

}
