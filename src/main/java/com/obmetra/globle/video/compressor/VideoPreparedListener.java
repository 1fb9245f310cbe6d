/*
 * Runs once ViewVideo's video is prepared, when the player's duration is known. It installs a
 * RangeChangeListener and sets durationText and the trim bar's maximum from that duration. It
 * selects the whole clip, with left at 0 and right at the duration, and then gives the play button
 * its listener.
 */
package com.obmetra.globle.video.compressor;

import android.media.MediaPlayer;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

	final ViewVideo activity;

	VideoPreparedListener(ViewVideo viewVideo) {
		activity = viewVideo;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaplayer) {
		activity.trimSeekBar
				.setSeekBarChangeListener(new RangeChangeListener(this));

		activity.durationText = ViewVideo.formatTime(mediaplayer.getDuration());

		activity.trimSeekBar.setMaxValue(mediaplayer.getDuration());

		activity.trimSeekBar.setLeftProgress(0);

		activity.trimSeekBar.setRightProgress(mediaplayer.getDuration());

		activity.playButton.setOnClickListener(new PlayButtonListener(this));
	}
}
