/*
 * Callback that receives the start and end progress of a selected range each time the range
 * changes.
 */
package com.obmetra.globle.video.compressor;

public interface OnRangeChangeListener {
	void onRangeChanged(int startProgress, int endProgress);
}
