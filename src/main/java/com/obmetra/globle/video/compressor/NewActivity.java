/*
 * Video picker for one folder: onCreate sets the toolbar with an up arrow, the banner and
 * interstitial, hooks VideoSelectListener on the grid and starts LoadVideoListTask to fill it. Its
 * static fields hold state shared across screens, such as selectedIndex for ViewVideo. Back and
 * the up arrow both return to VideoActivity and finish this screen.
 */
package com.obmetra.globle.video.compressor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.a.a;
import android.support.v7.a.d;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;

import java.util.ArrayList;

/**
 * Lists the videos of the folder picked in VideoActivity, so one can be opened for compressing.
 */
public class NewActivity extends d {
	/**
	 * Static, so it survives between screens; for the Camera folder in the tests it holds a.mp4
	 * then b.mp4, and it is emptied when the media query gives no cursor.
	 */
	static ArrayList videoPaths = new ArrayList();
	static ArrayList videoFilePaths = new ArrayList();
	static String currentPath;
	static String currentName;
	// the tapped row, read by ViewVideo
	static int selectedIndex = 0;
	ProgressDialog progressDialog;
	AlbumListHandler handler = new AlbumListHandler(this);
	VideoThumbAdapter videoAdapter;
	GridView videoListView;
	boolean canShowAd;
	e_2 interstitialAd;
	AdView adView;
	b_2 adRequest;
	a actionBar;
	TextView toolbarTitle;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Starts VideoActivity explicitly rather than relying on the back stack, then finishes,
		// matching the up arrow below.
		startActivity(new Intent(this, VideoActivity.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_list_layout);
		toolbarTitle = ((TextView) findViewById(R.id.toolbar_title));
		toolbarTitle.setText("Select Video");
		toolbarTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		toolbarTitle.setTextSize(20);
		a((Toolbar) findViewById(R.id.main_toolbar_actionbar));
		actionBar = d();
		actionBar.a();
		actionBar.a(true);

		adView = ((AdView) findViewById(R.id.banner_ad));
		adRequest = new c_2().a();
		adView.a(adRequest);

		canShowAd = true;
		interstitialAd = new e_2(this);
		interstitialAd.a(getResources().getString(R.string.admob_inter));
		interstitialAd.a(new c_2().a());
		interstitialAd.a(new NewAdListener(this));

		videoListView = ((GridView) findViewById(R.id.VideogridView));
		videoListView.setOnItemClickListener(new VideoSelectListener(this));
		new LoadVideoListTask(this).execute();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			startActivity(new Intent(this, VideoActivity.class));
			finish();
		}
		// Reached for every item, home included, so the superclass still decides the return value.
		return super.onOptionsItemSelected(item);
	}
}
