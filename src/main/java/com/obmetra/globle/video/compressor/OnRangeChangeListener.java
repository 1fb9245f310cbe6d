package com.obmetra.globle.video.compressor;

/**
 * Receives the selected range in ms after a thumb moves.
 */
public abstract interface OnRangeChangeListener {
	public abstract void onRangeChanged(int startProgress, int endProgress);
}
