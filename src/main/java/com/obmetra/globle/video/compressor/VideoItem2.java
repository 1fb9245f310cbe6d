/*
 * Mutable record of a path, a title and an info string, holding a reference to a VideoActivity.
 */
package com.obmetra.globle.video.compressor;

public final class VideoItem2 {
	final VideoActivity activity;

	public String path;
	String title;
	String info;

	public VideoItem2(VideoActivity activity) {
		super();
		this.activity = activity;
	}
}
