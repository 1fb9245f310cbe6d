/*
 * Opens the tapped exit-list entry by passing its VideoItem name and link to ExitActivity.openApp.
 * The position indexes the list given at construction, so that list must follow the displayed
 * order.
 */
package com.obmetra.globle.video.compressor;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class ExitItemClickListener implements AdapterView.OnItemClickListener {

	final ExitActivity activity;
	private final ArrayList items;
	
	ExitItemClickListener(ExitActivity exitActivity, ArrayList items) {
		this.activity = exitActivity;
		this.items = items;
	}
	
	@Override
	public final void onItemClick(AdapterView adapterView, View view,
            int position, long id) {
		ExitActivity.openApp(this.activity,
		((VideoItem) this.items.get(position)).getName(),
		((VideoItem) this.items.get(position)).getLink());
		
	}

}
