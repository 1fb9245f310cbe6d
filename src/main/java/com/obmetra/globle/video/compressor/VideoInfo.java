package com.obmetra.globle.video.compressor;

import android.net.Uri;

/**
 * One video entry. Note that the constructor takes title, uri, path, folder in that order.
 */
public final class VideoInfo {

	public String title;
	public String folder;
	public String path;
	public Uri uri;

	public VideoInfo(String title, Uri uri, String path, String folder) {
		this.title = title;
		this.uri = uri;
		this.path = path;
		this.folder = folder;
	}
}
