/*
 * Sets the CRF that VideoCompressTask passes to ffmpeg through the static ViewVideo.quality,
 * reacting to both user and programmatic seek bar changes.
 */
package com.obmetra.globle.video.compressor;

import android.view.View;
import android.widget.SeekBar;

/**
 * Maps seek bar steps to the static ViewVideo.quality and keeps exactly one compression indicator
 * visible.
 */
final class QualitySeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final ViewVideo activity;
	int progress = 0;
	
	 QualitySeekBarListener(ViewVideo viewVideo) {
		this.activity = viewVideo;
	}
 
    public final void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // Any position other than 0, 5 or 10, such as 3, is stored here but leaves quality and the
        // indicators unchanged.
        this.progress = progress;

        // Each seek bar step picks a CRF value and shows its matching indicator.

        if (this.progress == 0) {
            // Position 0 gives CRF 29, the highest of the three, which in x264 means the smallest
            // file and the lowest quality; 5 gives 25 and 10 gives 20.
            ViewVideo.quality = 29;

            this.activity.sizeLowLabel.setVisibility(View.VISIBLE);
            this.activity.sizeMediumLabel.setVisibility(View.INVISIBLE);
            this.activity.sizeHighLabel.setVisibility(View.INVISIBLE);
        }

        else if (this.progress == 5) {
            ViewVideo.quality = 25;

            this.activity.sizeLowLabel.setVisibility(View.INVISIBLE);
            this.activity.sizeMediumLabel.setVisibility(View.VISIBLE);
            this.activity.sizeHighLabel.setVisibility(View.INVISIBLE);
        }

        else if (this.progress == 10) {
            ViewVideo.quality = 20;

            this.activity.sizeLowLabel.setVisibility(View.INVISIBLE);
            this.activity.sizeMediumLabel.setVisibility(View.INVISIBLE);
            this.activity.sizeHighLabel.setVisibility(View.VISIBLE);
        }

    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
