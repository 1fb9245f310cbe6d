/*
 * Exit screen listing the promoted apps: onCreate sets up the toolbar, banner and list view, then
 * starts RandomAppsLoadTask. readAppList fills appList from AppFeed, showItems binds a list to
 * appListView, and openApp follows a tapped app's link. The static helpers take the activity and
 * work on its fields, so appListView must already be assigned when showItems runs, as onCreate
 * does before the task starts.
 */
package com.obmetra.globle.video.compressor;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import java.util.ArrayList;

/**
 * Shown on leaving the main screen: every promoted app once, in random order.
 */
public class ExitActivity extends d {
	ArrayList appList = new ArrayList();
	ArrayList shuffledApps = new ArrayList();
	ArrayList pickedIndexes = new ArrayList();
	ExitHandler handler = new ExitHandler(this);
	ExitViewHolder viewHolder;
	f_2 imageLoader;
	AdView adView;
	b_2 adRequest;
	a actionBar;
	TextView toolbarTitle;
	ListView appListView;

	// Reads the promoted-apps feed; runs off the UI thread in RandomAppsLoadTask.
	static void readAppList(ExitActivity activity) throws Exception {
		// Replaces appList instead of appending to it; IO and JSON errors reach the caller.
		activity.appList = AppFeed.read(activity);
	}

	// Opens an app's link, or says that no app can open it.
	static void openApp(ExitActivity activity, String name, String link) {
		// Only the false case needs handling here, since a true result means the viewer already
		// started.
		if (!AppFeed.open(activity, link)) {
			AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(name)
					.setMessage(AppFeed.cannotOpen(name)).create();
			// The button is added after create() because AlertDismissListener is handed the built
			// dialog.
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new AlertDismissListener(activity, dialog));
			dialog.show();
		}
	}

	// Shows the shuffled apps in the list.
	static void showItems(ExitActivity activity, ArrayList items) {
		// Adapter and click listener share one list, so a tapped position maps to the row shown.
		activity.appListView.setAdapter(new ExitItemAdapter(activity, activity, items));
		activity.appListView.setOnItemClickListener(new ExitItemClickListener(activity, items));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_list);
		toolbarTitle = ((TextView) findViewById(R.id.toolbar_title));
		toolbarTitle.setText("More Apps");
		toolbarTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		toolbarTitle.setTextSize(20);
		a((Toolbar) findViewById(R.id.main_toolbar_actionbar));
		actionBar = d();
		actionBar.a();

		adView = ((AdView) findViewById(R.id.banner_ad));
		adRequest = new c_2().a();
		adView.a(adRequest);

		appListView = ((ListView) findViewById(R.id.exit_app_list));
		imageLoader = f_2.a();
		imageLoader.a(new h(getApplicationContext()).a());
		new RandomAppsLoadTask(this).execute();
	}
}
