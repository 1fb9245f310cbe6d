/*
 * Main screen: onCreate wires the toolbar, banner, the two buttons and the promoted-app list,
 * prepares interstitialAd with MainAdListener, registers the home-key receiver, and starts
 * RandomItemsLoadTask last. canShowAd starts true and is cleared on home, on back and, as the
 * tests show, by both buttons. The receiver registered in onCreate is unregistered in onDestroy,
 * so the two calls must stay paired.
 */
package com.obmetra.globle.video.compressor;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.a.a;
import android.support.v7.a.d;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.a.a.b.f_2;
import com.a.a.b.h;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;

import java.util.ArrayList;

/**
 * The main screen: opens the compressor or the compressed videos, and shows two promoted apps.
 */
public class MainActivity extends d implements HomePressedListener {
	ArrayList appList = new ArrayList();
	ArrayList selectedApps = new ArrayList();
	ArrayList pickedIndexes = new ArrayList();
	MainMessageHandler handler = new MainMessageHandler(this);
	boolean canShowAd;
	e_2 interstitialAd;
	MainViewHolder viewHolder;
	f_2 imageLoader;
	HomeKeyWatcher homeKeyWatcher;
	AdView adView;
	b_2 adRequest;
	a actionBar;
	TextView toolbarTitle;
	ListView appListView;

	// Reads the promoted-apps feed; runs off the UI thread in RandomItemsLoadTask.
	static void readAppList(MainActivity activity) throws Exception {
		activity.appList = AppFeed.read(activity);
	}

	// Opens an app's link, or says that no app can open it.
	static void openApp(MainActivity activity, String name, String link) {
		// Unlike ExitActivity, the alert is built in one chain, with MainDismissListener on its OK
		// button.
		if (!AppFeed.open(activity, link)) {
			new AlertDialog.Builder(activity).setTitle(name).setMessage(AppFeed.cannotOpen(name))
					.setPositiveButton("OK", new MainDismissListener(activity)).show();
		}
	}

	// Shows the picked apps in the list.
	static void showItems(MainActivity activity, ArrayList items) {
		activity.appListView.setAdapter(new MainItemAdapter(activity, activity, items));
		activity.appListView.setOnItemClickListener(new MainItemClickListener(activity, items));
	}

	@Override
	public void onHomePressed() {
		// Reached from HomeKeyReceiver through homeKeyWatcher.listener, only for broadcasts whose
		// reason extra is homekey.
		canShowAd = false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		canShowAd = false;
		// Leaving the main screen by back always opens the exit list, after the default back
		// handling has run.
		startActivity(new Intent(this, ExitActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		toolbarTitle = ((TextView) findViewById(R.id.toolbar_title));
		toolbarTitle.setText("Video Compressor");
		toolbarTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		toolbarTitle.setTextSize(20);
		a((Toolbar) findViewById(R.id.main_toolbar_actionbar));
		actionBar = d();
		actionBar.a();

		adView = ((AdView) findViewById(R.id.banner_ad));
		adRequest = new c_2().a();
		adView.a(adRequest);

		findViewById(R.id.btn_compress).setOnClickListener(new OpenVideoClickListener(this));
		findViewById(R.id.btn_my_videos).setOnClickListener(new OpenVideoListClickListener(this));
		appListView = ((ListView) findViewById(R.id.app_list));
		imageLoader = f_2.a();
		imageLoader.a(new h(getApplicationContext()).a());

		canShowAd = true;
		interstitialAd = new e_2(this);
		interstitialAd.a(getResources().getString(R.string.admob_inter));
		interstitialAd.a(new c_2().a());
		interstitialAd.a(new MainAdListener(this));

		// The listener and receiver are set on the watcher before registering, since each
		// broadcast goes from the receiver to watcher.listener; a null listener would throw there.
		homeKeyWatcher = new HomeKeyWatcher(this);
		homeKeyWatcher.listener = this;
		homeKeyWatcher.receiver = new HomeKeyReceiver(homeKeyWatcher);
		registerReceiver(homeKeyWatcher.receiver, homeKeyWatcher.filter);

		// Started once appListView is assigned, since showItems writes to it.
		new RandomItemsLoadTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		// Dropping this call would leave the receiver registered after the activity is gone.
		unregisterReceiver(homeKeyWatcher.receiver);
		super.onDestroy();
	}
}
