/*
 * Loads the file paths of the videos in one MediaStore bucket into NewActivity's static lists.
 * onPreExecute runs on the UI thread and shows a non-cancelable spinner dialog. doInBackground
 * then runs the query and fills videoPaths and videoFilePaths with the same path strings. It posts
 * message 0 to the activity's handler whether or not the query succeeded.
 */
package com.obmetra.globle.video.compressor;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;

final class LoadVideoListTask extends AsyncTask {

    final NewActivity activity;
	LoadVideoListTask(NewActivity newActivity) {
		this.activity = newActivity;
	}

	private String loadVideoList() {
		try {
			// DATA is the file-path column, and it is the only column read below.
			String[] proj = { MediaStore.Video.Media.DATA , MediaStore.Video.Media._ID};
			Cursor cursor = this.activity
					.managedQuery(
							MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
							proj, MediaStore.Video.Media.BUCKET_ID + "=?",
							new String[] { VideoActivity.selectedBucketId },
							null);
			
			// Both lists are replaced before the loop. A failure mid-loop leaves them holding the
			// rows read so far, while a failure in the query itself leaves the previous lists in
			// place.
			NewActivity.videoPaths = new ArrayList();
			NewActivity.videoFilePaths = new ArrayList();
			for(int i=0;i<cursor.getCount();i++){
				cursor.moveToPosition(i);
				
		        int columnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
		        NewActivity.videoPaths.add(cursor.getString(columnIndex));
		        NewActivity.videoFilePaths.add(cursor.getString(columnIndex));
			}

			this.activity.handler.sendMessage(this.activity.handler
					.obtainMessage(0));

		} catch (Exception e) {
			// Message 0 is still sent, so the handler dismisses the dialog and shows what the list
			// holds.
			this.activity.handler.sendMessage(this.activity.handler
					.obtainMessage(0));
		}

		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {

		loadVideoList();

		return null;
	}

	@Override
    protected void onProgressUpdate(Object... values) {
    }
    
    @Override
    protected void onPostExecute( Object result) {
    }
    
    @Override
    protected void onPreExecute() {
        this.activity.progressDialog = new ProgressDialog(this.activity);
    	this.activity.progressDialog.setMessage("loading album list....");
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setIndeterminate(true);
        this.activity.progressDialog.show();
   }
}
