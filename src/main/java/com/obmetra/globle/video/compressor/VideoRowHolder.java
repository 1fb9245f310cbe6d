/*
 * Caches the three views of one myvideo_row cell, so VideoListAdapter can rebind a recycled view
 * without calling findViewById again.
 */
package com.obmetra.globle.video.compressor;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class VideoRowHolder {
	final VideoListAdapter adapter;

	RelativeLayout container;
	ImageView thumbnail;
	TextView nameLabel;

	VideoRowHolder(VideoListAdapter videoListAdapters) {
		adapter = videoListAdapters;
	}
}
