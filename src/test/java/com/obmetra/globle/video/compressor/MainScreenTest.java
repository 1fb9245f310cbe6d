/*
 * Robolectric tests of the launch and promoted-app screens: splash timing, the main buttons and
 * canShowAd, the home-key broadcast, and the two lists built from the bundled feed. Both lists are
 * filled in random order, so they are compared as name sets against FEED, and
 * assertOpensLinkOrSaysItCannot checks the tap path of either screen.
 */
package com.obmetra.globle.video.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

import emulator.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * The four names in the bundled feed; main shows two of them, exit all four.
	 */
	private static final Set<String> FEED = Set.of("Photo Collage", "Music Cutter", "Slide Show Maker", "Voice Recorder");
	private Application app;

	@Before
	public void setUp() {
		app = Device.start();
	}

	private <T> T open(Class<T> screen) {
		return screen.cast(Device.open(new Intent(app, screen)));
	}

	private Set<String> names(ListAdapter adapter) {
		// A set collapses repeats, so comparing its size to the adapter count reveals duplicates.
		Set<String> names = new HashSet<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(((VideoItem) adapter.getItem(i)).getName());
		}
		return names;
	}

	// Tapping a promoted app opens its link; where no app opens it, an alert naming it says so.
	private void assertOpensLinkOrSaysItCannot(android.app.Activity screen, ListAdapter list) {
		VideoItem item = (VideoItem) list.getItem(0);
		Device.tap(screen, item.getName());
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(item.getLink(), view.getDataString());

		// With activity checking on, startActivity throws ActivityNotFoundException when nothing
		// resolves the intent, so the second tap takes AppFeed.open's false path.
		shadowOf(app).checkActivities(true);
		Device.tap(screen, item.getName());
		assertNull(shadowOf(app).getNextStartedActivity());
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(alert.isShowing());
		assertEquals(item.getName(), shadowOf(alert).getTitle().toString());
		Device.tap(screen, "OK");
		// Settling lets the OK listener's dismissal run before the check.
		Device.settle();
		assertFalse(alert.isShowing());
	}

	@Test
	public void splashOpensMainAfterItsDelay() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Nothing starts at once; settling runs out the splash's delay.
		assertNull(shadowOf(app).getNextStartedActivity());
		Device.settle();
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainButtonsOpenTheCompressorAndMyVideos() {
		MainActivity main = open(MainActivity.class);
		Device.tap(main, "Compress Video");
		assertEquals(VideoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// Both buttons clear canShowAd, and Compress Video also finishes main.
		assertFalse(main.canShowAd);
		assertTrue(main.isFinishing());

		main = open(MainActivity.class);
		Device.tap(main, "My Videos");
		assertEquals(VideoListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertFalse(main.canShowAd);
	}

	@Test
	public void mainListShowsTwoDistinctAppsOfTheFeedAndOpensThem() {
		MainActivity main = open(MainActivity.class);
		ListAdapter list = main.appListView.getAdapter();
		assertEquals(2, list.getCount());
		Set<String> shown = names(list);
		// Two rows and two distinct names, both from the feed.
		assertEquals(2, shown.size());
		assertTrue(FEED.containsAll(shown));
		assertOpensLinkOrSaysItCannot(main, list);
	}

	@Test
	public void homeKeyClearsCanShowAdAndOtherReasonsDoNot() {
		MainActivity main = open(MainActivity.class);
		// Any reason other than homekey, such as recentapps, leaves the flag set, matching
		// HomeKeyReceiver's check.
		app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
		Device.settle();
		assertTrue(main.canShowAd);
		app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		Device.settle();
		assertFalse(main.canShowAd);
	}

	@Test
	public void backOnMainOpensExitWhichListsEveryAppOnce() {
		MainActivity main = open(MainActivity.class);
		main.onBackPressed();
		ExitActivity exit = (ExitActivity) Device.open(shadowOf(app).getNextStartedActivity());
		assertTrue(main.isFinishing());
		ListAdapter list = exit.appListView.getAdapter();
		// Same count and same set as FEED: every feed app, each once.
		assertEquals(FEED.size(), list.getCount());
		assertEquals(FEED, names(list));
		assertOpensLinkOrSaysItCannot(exit, list);
	}
}
