/*
 * On a tap in VideoActivity's list, stores the tapped index in selectedIndex and that VideoItem2's
 * path in selectedBucketId, both static. It then clears isLoaded, opens NewActivity and finishes
 * the current activity.
 */
package com.obmetra.globle.video.compressor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class VideoItemClickListener implements AdapterView.OnItemClickListener {
	final VideoActivity activity;

	VideoItemClickListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int position,
			long id) {
		VideoActivity.selectedIndex = position;
		activity.isLoaded=false;
		// The position must index folderList in the same order the adapter shows them.
		VideoActivity.selectedBucketId = ((VideoItem2) activity.folderList.get(position)).path;
		Intent intent = new Intent(activity.getApplicationContext(), 
				NewActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
