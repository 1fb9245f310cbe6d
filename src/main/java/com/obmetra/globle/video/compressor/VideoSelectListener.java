/*
 * On a tap, clears canShowAd so NewAdListener skips its ad call and stores the tapped position in
 * the static NewActivity.selectedIndex. It then starts ViewVideo and finishes NewActivity.
 */
package com.obmetra.globle.video.compressor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class VideoSelectListener implements AdapterView.OnItemClickListener {

	final NewActivity activity;
	
	VideoSelectListener(NewActivity newActivity) {
		
		this.activity = newActivity;
	}
	
	  public final void onItemClick(AdapterView<?> adapterView, View view,
              int position, long id) {
		this.activity.canShowAd = false;
		
		 NewActivity.selectedIndex = position;
        
         Intent i = new Intent(this.activity.getApplicationContext(), ViewVideo.class);

         this.activity.startActivity(i);
         this.activity.finish();
		}
}
