/*
 * Binds VideoItem entries to recycled rows that show an icon, loaded through the activity's
 * imageLoader, and the item's name. Each row's views are found once at inflation and kept in a
 * MainViewHolder set as the row's tag. The holder in use is also written to the activity's shared
 * viewHolder field.
 */
package com.obmetra.globle.video.compressor;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

final class MainItemAdapter extends ArrayAdapter {

	final MainActivity activity;
	
	ArrayList items = new ArrayList();
	Context context;
	int layoutId = R.layout.fixlink_listitem;
	
	public MainItemAdapter(MainActivity mainActivity, Context context,
			ArrayList items) {
		super(context, R.layout.fixlink_listitem, items);
		this.activity = mainActivity;
		this.context = context;
		this.items = items;
	}
	
	public final View getView(int position, View convertView,
            ViewGroup parent)
	{		
		if(convertView == null) 
		{

			// attachToRoot false lets the ListView add the row itself while the parent still
			// supplies the layout parameters.
			convertView = ((Activity) this.context).getLayoutInflater().inflate(this.layoutId, parent, false);
			
			activity.viewHolder = new MainViewHolder();
			activity.viewHolder.icon = ((ImageView) convertView
					.findViewById(R.id.appicon));
		
			activity.viewHolder.name = ((TextView) convertView
					.findViewById(R.id.appname));
			convertView.setTag(activity.viewHolder);
		}
		else
		{
			activity.viewHolder = (MainViewHolder) convertView.getTag();
		}
		
		VideoItem item = (VideoItem) this.items.get(position);
		activity.imageLoader.displayImage(item.getImageUrl(), this.activity.viewHolder.icon);
		this.activity.viewHolder.name.setText(item.getName());
		// The tag read here is the same holder already stored in activity.viewHolder for this row.
		this.activity.viewHolder = (MainViewHolder) convertView.getTag();
		return convertView;
	}
}
