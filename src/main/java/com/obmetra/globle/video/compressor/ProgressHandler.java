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
	
	private ProgressHandler(ViewVideo viewVideo) {

		this.videoView = viewVideo;
	}

	/**
	 * The byte argument is ignored.
	 */
	ProgressHandler(ViewVideo viewVideo, byte unused) {
		this(viewVideo);
	}
	
	public final void handleMessage(Message message) {
        // Cleared first so ProgressRunnable can queue the next poll.
        this.scheduled = false;
        this.videoView.sliceSeekBar.setPlayingProgress(this.videoView.videoPlayer.getCurrentPosition());
        if ((!this.videoView.videoPlayer.isPlaying())
                || (this.videoView.videoPlayer.getCurrentPosition() >= this.videoView.sliceSeekBar
                        .getRightProgress())) {
            if (this.videoView.videoPlayer.isPlaying()) {
                this.videoView.videoPlayer.pause();
                this.videoView.isPlaying = false;
                this.videoView.playButton.setVisibility(View.VISIBLE);
            }

            // Once stopped, the slice is unblocked and the marker reset.
            this.videoView.sliceSeekBar.setSliceBlocked(false);
            this.videoView.sliceSeekBar.resetPlayingProgress();
        } else {
            this.postDelayed(this.progressTask, 50L);
        }

    }

}
