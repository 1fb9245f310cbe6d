/*
 * Shows the device's video folders as a grid, one cell per distinct MediaStore bucket, built once
 * in onCreate from a video query sorted by folder name. Each folder becomes a VideoItem2 that goes
 * to VideoItemAdapter, and taps are handled by VideoItemClickListener. The back key and the
 * toolbar home button both start MainActivity and close this screen.
 */
package com.obmetra.globle.video.compressor;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.a.a;
import android.support.v7.a.d;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;

import java.util.ArrayList;
import java.util.HashSet;

public class VideoActivity extends d {
	static int selectedIndex = 0;
	static String selectedBucketId;
	AdView adView;
	b_2 adRequest;
	a actionBar;
	TextView toolbarTitle;
	boolean isLoaded;
	/**
	 * Folder entries shown by the grid; allFolders receives the very same items in the same order.
	 */
	ArrayList folderList;
	GridView gridView;
	VideoItemAdapter adapter; // video list adapter
	ArrayList allFolders;

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_list_layout);
		toolbarTitle = ((TextView) findViewById(R.id.toolbar_title));
		toolbarTitle.setText("Select Video");
		toolbarTitle.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
		toolbarTitle.setTextSize(20);
		a((Toolbar) findViewById(R.id.main_toolbar_actionbar));
		actionBar = d();
		actionBar.a();
		actionBar.a(true);
		
		adView = ((AdView) findViewById(R.id.banner_ad));
		adRequest = new c_2().a();
		adView.a(adRequest);
	
		// Any exception from the query or the row loop is swallowed, so the grid below is still
		// built with whatever folders were added before the failure, possibly none.
		try {
			isLoaded = true;
			folderList = new ArrayList<>();
			allFolders = new ArrayList<>();
			String[] projection = { "_data", "_id", "bucket_display_name",
					"bucket_id" };
			Cursor cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null,
					null, "bucket_display_name ASC");
			// Folders are told apart by bucket id, so two folders with the same name get an entry
			// each; the first row of a folder, in name order, makes its entry.
			HashSet folderIds = new HashSet();
			for (int i = 0; i < cursor.getCount(); i++) {
				// A VideoItem2 is built for every row, but only the first row of each bucket keeps
				// it.
				VideoItem2 itm = new VideoItem2(this);
				cursor.moveToPosition(i);
				int dataColumn = cursor
						.getColumnIndex(MediaStore.Video.Media.DATA); // path of video
				int bucketNameColumn = cursor
						.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME); // name of folder
				int bucketIdColumn = cursor
						.getColumnIndex(MediaStore.Video.Media.BUCKET_ID); // id of folder
				
				itm.title = cursor.getString(bucketNameColumn);
				itm.info = cursor.getString(dataColumn);
				// path holds the bucket id, not a file path; the video's own file path goes into
				// info, and title holds the folder name.
				itm.path = cursor.getString(bucketIdColumn);
				// each folder is listed only once
				if (folderIds.add(itm.path)) {
					folderList.add(itm);
					allFolders.add(itm);
				}
				// Printed for every row, duplicates included, so a folder with five videos logs
				// its name five times.
				System.out.println("=====> BUCKET_DISPLAY_NAME => "
						+ cursor.getString(cursor
								.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)));
			}
		} catch (Exception e) {
		}
		gridView = ((GridView) findViewById(R.id.VideogridView));
		adapter = new VideoItemAdapter(this,
				folderList);
		gridView.setAdapter(adapter);

		/*** Initialize item click listener ***/
		gridView.setOnItemClickListener(new VideoItemClickListener(
				this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		default:
			break;
		// Toolbar home goes to MainActivity and closes this screen; super's result is still
		// returned for every item.
		case android.R.id.home:
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
