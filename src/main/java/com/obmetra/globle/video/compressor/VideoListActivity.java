/*
 * Lists the videos whose stored path contains the app's folder name, newest first, in a grid that
 * opens each one in ViewActivity. loadVideoList reads MediaStore rows into videoList as VideoInfo
 * entries with a formatted duration. onCreate sets up the toolbar, ads, image loader and grid,
 * then runs LoadVideosTask. Opening a video uses request code 99, and a RESULT_OK reply removes
 * that position from both videoList and the adapter. isActive is cleared whenever this screen
 * hands off to ViewActivity or to MainActivity through the home button.
 */
package com.obmetra.globle.video.compressor;

import android.annotation.TargetApi;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.a.a;
import android.support.v7.a.d;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.b.c.b;
import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class VideoListActivity extends d {
	
	AdView adView;
	com.google.android.gms.ads.b_2 adRequest;
	boolean isActive = true;
	com.google.android.gms.ads.b_2 interstitialRequest;
	GridView gridView;
	VideoListAdapter adapter;
	ArrayList videoList = new ArrayList();
	f_2  imageLoader;
	a actionBar;
	TextView toolbarTitle;
	e_2 interstitialAd;

	// Fills the list with the videos stored in the app folder; false when there are none
	static boolean loadVideoList(VideoListActivity activity) {
		Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		String folderName = activity.getResources().getString(R.string.Folder_name);
		// The LIKE pattern wraps the folder name in %, so any video whose path contains that name
		// anywhere matches, not only files inside that folder.
		Cursor cursor = activity.managedQuery(uri,
				new String[] { "_id", "_data", "_display_name", "duration", "date_added" }, "_data like ? ",
				new String[] { "%" + folderName + "%" }, "datetaken DESC");
		int count = cursor.getCount();
		// Rows are appended to whatever videoList already holds; the method returns true only when
		// the query found at least one row.
		if (count > 0) {
			cursor.moveToFirst();
			for (int i = 0; i < count; i++) {
				Uri videoUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
						"" + cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
				String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
				String path = cursor.getString(cursor.getColumnIndex("_data"));
				int duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
				// Duration in milliseconds is split into hours, minutes and seconds, dropping
				// leftover milliseconds: 3,725,000 gives 1 h with 125,000 left, then 2 min and 5
				// s, shown as 01:02:05; 125,000 alone gives 02:05, since the hour field appears
				// only when non-zero.
				int hours = duration / 3600000;
				int rest = duration - 3600000 * hours;
				int minutes = rest / 60000;
				int seconds = (rest - minutes * 60000) / 1000;
				String durationText = hours > 0
						? String.format("%02d:%02d:%02d", hours, minutes, seconds)
						: String.format("%02d:%02d", minutes, seconds);
				VideoInfo info = new VideoInfo(displayName, videoUri, path, durationText);
				activity.videoList.add(info);
				cursor.moveToNext();
			}
			return true;
		}
		return false;
	}

     public final void openVideo(int selectedIndex)
	  {
	    this.isActive = false;
	    Intent intent = new Intent(this, ViewActivity.class);
	    // The extra names match what ViewActivity reads; isfrommain false makes its back and home
	    // actions just finish and return here.
	    intent.putExtra("videofilename", ((VideoInfo)this.videoList.get(selectedIndex)).path);
	    intent.putExtra("position", selectedIndex);
	    intent.putExtra("isfrommain", false);
	    // Request code 99 is the one onActivityResult checks before removing an entry.
	    startActivityForResult(intent, 99);
	  }

      public final int getColumnWidth() {
	         // 172 density-independent pixels converted to physical pixels and rounded: density
	         // 2.0 gives 344, 1.5 gives 258.
	         return Math.round(172.0F * getApplicationContext().getResources().getDisplayMetrics().density);
      }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data){
	    super.onActivityResult(requestCode, resultCode, data);
	    // Only RESULT_OK for request 99 removes an entry. If the position extra is missing, index 0
	    // is removed. Any other result just refreshes the grid.
	    if (resultCode == RESULT_OK) {
	      	switch (requestCode) {
		        case 99:
			          int i = data.getIntExtra("position", 0);
			          // The same index is removed from videoList and handed to the adapter's
			          // removeItem.
			          this.videoList.remove(i);
			          this.adapter.removeItem(i);
		        break;
	      }
	    }
	    else this.adapter.notifyDataSetChanged();
	  }
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity in the task instead of
        // stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mywork_list);
		toolbarTitle = ((TextView) findViewById(R.id.toolbar_title));
		toolbarTitle.setText("Video List");
		toolbarTitle.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
		toolbarTitle.setTextSize(20);
		a((Toolbar) findViewById(R.id.main_toolbar_actionbar));
		actionBar = d();
		actionBar.a();
		actionBar.a(true);
				
		adView = ((AdView) findViewById(R.id.banner_ad));
		adRequest = new c_2().a();
		adView.a(adRequest);
		
		Toast.makeText(getApplicationContext(),"please wait ad loading...", 100).show();
		interstitialAd = new e_2(this);
		interstitialAd.a(getResources().getString(R.string.admob_inter));
		interstitialRequest = new c_2().a();
		interstitialAd.a(interstitialRequest);
		interstitialAd.a(new VideoAdListener(this));
	   
		
		// Clears any entries left in the list before the grid and loader are set up and
		// LoadVideosTask is started.
		if (this.videoList.size() > 0) {
			videoList.clear();
	      }
		
		gridView = ((GridView) findViewById(R.id.work_VideogridView));
		com.a.a.b.e_2 optionsBuilder = new com.a.a.b.e_2();
		optionsBuilder.h = true;
		optionsBuilder.i = true;
		com.a.a.b.e_2 rgbOptionsBuilder = optionsBuilder.a(Bitmap.Config.RGB_565);
		rgbOptionsBuilder.q = new b();
		d_2 displayOptions = rgbOptionsBuilder.a();
		com.a.a.b.g loaderConfig = new com.a.a.b.h(
				getApplicationContext()).a(new com.a.a.a.b.a.d()).a(displayOptions).a();
		imageLoader = f_2.a();
		imageLoader.a(loaderConfig);
		new LoadVideosTask(this).execute();
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		default:
			break;
		case android.R.id.home:
			this.isActive = false;
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
