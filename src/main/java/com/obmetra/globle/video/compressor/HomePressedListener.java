/*
 * Callback interface with one no-argument method, onHomePressed.
 */
package com.obmetra.globle.video.compressor;

public interface HomePressedListener {
	void onHomePressed();
}
