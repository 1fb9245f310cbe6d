/*
 * Caches one main-list row's icon and name views, kept as the row's tag.
 */
package com.obmetra.globle.video.compressor;

import android.widget.ImageView;
import android.widget.TextView;

final class MainViewHolder {

	ImageView icon;
	TextView name;
	
	public MainViewHolder() {
		super();
	}

}
