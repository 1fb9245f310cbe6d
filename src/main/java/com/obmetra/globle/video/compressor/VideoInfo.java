package com.obmetra.globle.video.compressor;

import android.net.Uri;

/**
 * One video entry. Note that the constructor takes title, uri, path, durationText in that order.
 */
public final class VideoInfo {

	public String title;
	public String durationText;
	public String path;
	public Uri uri;

	public VideoInfo(String title, Uri uri, String path, String durationText) {
		this.title = title;
		this.uri = uri;
		this.path = path;
		this.durationText = durationText;
	}
}
