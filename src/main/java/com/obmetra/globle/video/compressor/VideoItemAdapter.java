/*
 * Adapter that shows VideoActivity's VideoItem2 list as albumview rows, filling in only each row's
 * title. Views are inflated from the application context, recycled views are reused, and item ids
 * equal positions.
 */
package com.obmetra.globle.video.compressor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class VideoItemAdapter extends BaseAdapter {
	final VideoActivity activity;

	Context context;
	LayoutInflater inflater;
	ArrayList items;

	public VideoItemAdapter(VideoActivity activity, ArrayList items) {
		this.activity = activity;
		context = activity.getApplicationContext();
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		try {
			// Any failure while inflating or binding, such as an element that is not a VideoItem2,
			// is rethrown unchecked, so it crashes instead of leaving a blank row.
			if (view == null)
				view = inflater.inflate(R.layout.albumview, null);
			((TextView) view.findViewById(R.id.song_title))
					.setText(((VideoItem2) items.get(i)).title);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return view;
	}
}
