/*
 * Turns message 0 into the video list display: it builds a VideoThumbAdapter over
 * NewActivity.videoPaths, attaches it to the activity's list view, then closes the loading dialog.
 * Any other what value is ignored.
 */
package com.obmetra.globle.video.compressor;

import android.os.Handler;
import android.os.Message;

final class AlbumListHandler extends Handler {

	final NewActivity activity;
	
	
	 AlbumListHandler(NewActivity newActivity) {
		super();
		this.activity = newActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			this.activity.videoAdapter = new VideoThumbAdapter(this.activity, NewActivity.videoPaths);
			this.activity.videoListView.setAdapter(this.activity.videoAdapter);
			this.activity.progressDialog.dismiss();
		}
	}
}
