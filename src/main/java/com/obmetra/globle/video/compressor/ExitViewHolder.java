/*
 * Caches the icon, rating, name and description views of one exit-list row, kept as the row's tag.
 */
package com.obmetra.globle.video.compressor;

import android.widget.ImageView;
import android.widget.TextView;

final class ExitViewHolder {
	ImageView icon;
	ImageView rating;
	TextView name;
	TextView description;
	
	public ExitViewHolder() {
		super();
	}

}
