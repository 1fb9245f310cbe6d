/*
 * Loads the video list off the main thread behind a non-cancelable "Loading..." dialog.
 * onPreExecute shows the dialog, and doInBackground calls VideoListActivity.loadVideoList.
 * onPostExecute dismisses the dialog and, only when the result is true, builds a VideoListAdapter
 * from videoList and imageLoader and attaches it to gridView.
 */
package com.obmetra.globle.video.compressor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;

@SuppressLint("NewApi")
final class LoadVideosTask extends AsyncTask {
	final VideoListActivity activity;
	ProgressDialog dialog;

	LoadVideosTask(VideoListActivity videoListActivity) {
		super();
		this.activity = videoListActivity;
		dialog = null;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return VideoListActivity.loadVideoList(activity);
	}

	@Override
	protected final void onPostExecute(Object obj) {
		dialog.dismiss();
		if((Boolean) obj)
		{
			activity.adapter = new VideoListAdapter(activity, activity.videoList, activity.imageLoader);
			activity.gridView.setAdapter(activity.adapter);
		} 
	}

	@Override
	protected final void onPreExecute() {
		dialog = new ProgressDialog(activity);
		dialog.setMessage("Loading...");
		dialog.setCancelable(false);
		dialog.show();
	}
}
