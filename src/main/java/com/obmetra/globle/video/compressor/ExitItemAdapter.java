/*
 * Binds VideoItem entries to recycled rows of the exit list, showing an icon, a name, a
 * description and a star image. A row's views are looked up once, when its layout is inflated.
 * They are stored in an ExitViewHolder kept as the row's tag, and reused when the ListView passes
 * the row back as convertView. The holder in use is also written to the activity's shared
 * viewHolder field on every call.
 */
package com.obmetra.globle.video.compressor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

final class ExitItemAdapter extends ArrayAdapter {

	final ExitActivity activity;
	ArrayList items = new ArrayList();
	Context context;
	int layoutId = R.layout.world_globle_listitem_exit;
	
	public ExitItemAdapter(ExitActivity exitActivity, Context context, ArrayList items)
	{
		super(context, R.layout.world_globle_listitem_exit, items);
		this.activity = exitActivity;
		this.context = context;
		this.items = items;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		
		if (convertView == null ) {

			// Inflating with attachToRoot false lets the ListView attach the row itself while the
			// parent still supplies the layout parameters.
			convertView = ((Activity) context).getLayoutInflater().inflate(this.layoutId,parent,false);
			
			this.activity.viewHolder = new ExitViewHolder();
			this.activity.viewHolder.icon = ((ImageView) convertView
					.findViewById(R.id.appicon));
			this.activity.viewHolder.rating = ((ImageView) convertView
					.findViewById(R.id.apprating));
			this.activity.viewHolder.name = ((TextView) convertView
					.findViewById(R.id.appname));
			this.activity.viewHolder.description = ((TextView) convertView
					.findViewById(R.id.appdescription));
			convertView.setTag(this.activity.viewHolder);
		} else {
			this.activity.viewHolder = (ExitViewHolder) convertView.getTag();
		}
		
		VideoItem item = (VideoItem) this.items.get(position);
		this.activity.imageLoader.displayImage(item.getImageUrl(), this.activity.viewHolder.icon);
		this.activity.viewHolder.name.setText(item.getName());
		this.activity.viewHolder.description.setText(item.getDescription());
		
		Typeface ft = Typeface.createFromAsset(context.getAssets(), "Aller_Rg.ttf");
		
		this.activity.viewHolder.name.setTypeface(ft);
		this.activity.viewHolder.description.setTypeface(ft);
		this.activity.viewHolder.name.setTextSize(18);
		this.activity.viewHolder.description.setTextSize(12);
		
		this.activity.viewHolder.rating.setImageResource(R.drawable.ad_star3);
		Random rand = new Random();
		// nextInt(3) returns 0, 1 or 2, which map to ad_star3, ad_star2 and ad_star1. The draw
		// happens on every bind, so a row's stars can change when it scrolls back into view.
		int n = rand.nextInt(3);
		switch (n) {
			case 0 :
				this.activity.viewHolder.rating.setImageResource(R.drawable.ad_star3);
				break;
			case 1 :
				this.activity.viewHolder.rating.setImageResource(R.drawable.ad_star2);
				break;
			case 2 :
				this.activity.viewHolder.rating.setImageResource(R.drawable.ad_star1);
				break;
			default :
				this.activity.viewHolder.rating.setImageResource(R.drawable.ad_star3);
				this.activity.viewHolder = (ExitViewHolder) convertView.getTag();
		}
		
		return convertView;
	}
}
