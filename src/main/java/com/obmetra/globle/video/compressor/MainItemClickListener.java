/*
 * Opens the tapped entry by passing the name and link of the VideoItem at the clicked position to
 * MainActivity.openApp; the view and row id are ignored.
 */
package com.obmetra.globle.video.compressor;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class MainItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;
	private final ArrayList items;
	
	MainItemClickListener(MainActivity mainActivity, ArrayList items) {
		this.activity = mainActivity;
		this.items = items;
	}
	
	@Override
	public final void onItemClick(AdapterView adapterView, View view,
            int position, long id) {
		// items must match the displayed order, or another entry's name and link reach
		// MainActivity.openApp.
		MainActivity.openApp(this.activity,
		((VideoItem) this.items.get(position)).getName(),((VideoItem) this.items.get(position)).getLink());
	}
}
