/*
 * Click handler that VideoListAdapter binds to one grid cell. It casts the adapter's context to
 * VideoListActivity and opens the video at the stored position.
 */
package com.obmetra.globle.video.compressor;

import android.view.View;

final class ListItemClickListener implements View.OnClickListener {
	final VideoListAdapter adapter;
	private final int position;

	ListItemClickListener(VideoListAdapter parent, int position) {
		adapter = parent;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		((VideoListActivity) adapter.context).openVideo(position);
	}
}
