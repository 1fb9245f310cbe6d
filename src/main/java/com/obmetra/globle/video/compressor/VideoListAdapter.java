/*
 * Supplies VideoListActivity's grid of videos. It copies the given VideoInfo list and sizes each
 * cell as a square of the activity's column width. Each position shows a MINI_KIND thumbnail made
 * from the file path, plus the title. A tap goes through ListItemClickListener to openVideo, and
 * removeItem drops an entry and refreshes the grid.
 */
package com.obmetra.globle.video.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a.b.f_2;

import java.util.ArrayList;

public final class VideoListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final Context context;
	int itemSize;
	f_2 loader;
	ArrayList<VideoInfo> items = new ArrayList();

	public VideoListAdapter(Context context, ArrayList<VideoInfo> items, f_2 loader) {

		this.context = context;
		this.loader = loader;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The entries go into the adapter's own list, so later adds or removes on the caller's
		// list do not reach the grid; removeItem is how the shown rows change.
		this.items.addAll(items);
		// The cast requires the context to be a VideoListActivity; any other context throws
		// ClassCastException here.
		itemSize = ((VideoListActivity) this.context).getColumnWidth();

	}

	public final void removeItem(int position) {
		this.items.remove(position);
		this.notifyDataSetChanged();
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
	public final View getView(int position, View view, ViewGroup viewgroup) {
		Bitmap bitmap;
		VideoRowHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.myvideo_row, null);
			holder = new VideoRowHolder(this);
			holder.thumbnail = (ImageView) view.findViewById(R.id.imagepreview);
			holder.nameLabel = (TextView) view.findViewById(R.id.file_name);
			holder.container = (RelativeLayout) view.findViewById(R.id.rl_main);
			holder.container.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
			view.setTag(holder);
		} else {
			holder = (VideoRowHolder) view.getTag();
		}

		// The thumbnail is decoded from the video file on every bind, recycled rows included, so
		// each call reads the file again.
		bitmap = ThumbnailUtils.createVideoThumbnail(
				items.get(position).path,
				MediaStore.Images.Thumbnails.MINI_KIND);
		holder.thumbnail.setImageBitmap(bitmap);

		// A fresh listener on every bind keeps a recycled cell tied to the position it now shows,
		// not the one it showed before.
		view.setOnClickListener(new ListItemClickListener(this, position));
		holder.nameLabel.setText(items.get(position).title);
		return view;
	}

}
