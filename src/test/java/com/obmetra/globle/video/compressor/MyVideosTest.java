/*
 * Robolectric tests of My Videos and the single-video viewer. setUp writes two compressed-name
 * clips into the app's output folder with different modified times, plus a camera clip outside it,
 * and scans all three into the media library; the list must show only the folder's clips, newest
 * first. The viewer tests open ViewActivity with the extras it reads and check playback, sharing,
 * deleting with its result, and the fallback on a playback error.
 */
package com.obmetra.globle.video.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import emulator.Device;
import emulator.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {
	private Application app;
	private File older;
	private File newer;

	@Before
	public void setUp() throws Exception {
		app = Device.start();
		File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.Folder_name));
		older = TestVideos.make(folder, "video compressed-000-old.mp4");
		newer = TestVideos.make(folder, "video compressed-000-new.mp4");
		// Modified times in milliseconds; newer gets the later one, so it should head the list.
		older.setLastModified(1_000_000_000_000L);
		newer.setLastModified(1_100_000_000_000L);
		// Outside the app folder, so My Videos must leave it out even though it is in the media
		// library.
		File camera = TestVideos.make(new File(app.getCacheDir(), "Camera"), "camera.mp4");
		for (File video : new File[] { camera, older, newer }) {
			MediaProvider.scan(app, video);
		}
	}

	private static List<String> titles(VideoListActivity list) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.adapter.getCount(); i++) {
			titles.add(((VideoInfo) list.adapter.getItem(i)).title);
		}
		return titles;
	}

	/**
	 * The extras the viewer reads: file path, list position, and whether it came from compressing.
	 */
	private ViewActivity viewer(File video, boolean fromMain) {
		Intent intent = new Intent(app, ViewActivity.class).putExtra("videofilename", video.getPath())
				.putExtra("position", 1).putExtra("isfrommain", fromMain);
		return (ViewActivity) Device.open(intent);
	}

	/**
	 * Media library rows with exactly this path: 1 while the file is listed, 0 once deleted.
	 */
	private int rows(File video) {
		Cursor cursor = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
				"_data = ?", new String[] { video.getPath() }, null);
		return cursor.getCount();
	}

	@Test
	public void myVideosListsTheAppFolderNewestFirstAndOpensOne() {
		VideoListActivity list = (VideoListActivity) Device.open(new Intent(app, VideoListActivity.class));
		assertEquals(List.of(newer.getName(), older.getName()), titles(list));
		Device.tap(list, older.getName());
		// Started for a result so the list can hear of a delete; older is the second title, hence
		// position 1.
		ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(ViewActivity.class.getName(), request.intent.getComponent().getClassName());
		assertEquals(older.getPath(), request.intent.getStringExtra("videofilename"));
		assertEquals(1, request.intent.getIntExtra("position", -1));
		assertFalse(list.isActive);
	}

	@Test
	public void viewerPlaysPausesAndFollowsThePlayer() {
		ViewActivity view = viewer(newer, false);
		// The seek bar spans the clip length, 3000 ms, shown as 00:03.
		assertEquals(3000, view.seekBar.getMax());
		assertEquals("00:03", view.endTimeText.getText().toString());

		Device.tap(view, "Play / Pause");
		assertTrue(view.isPlaying);
		assertTrue(view.videoView.isPlaying());
		assertEquals(R.drawable.btn_pause, shadowOf(view.playButton.getBackground()).getCreatedFromResId());
		// progressUpdater stays posted on the handler while playing and is removed on pause.
		assertTrue(view.handler.hasCallbacks(view.progressUpdater));
		Device.tap(view, "Play / Pause");
		assertFalse(view.isPlaying);
		assertFalse(view.videoView.isPlaying());
		assertEquals(R.drawable.btn_play, shadowOf(view.playButton.getBackground()).getCreatedFromResId());
		assertFalse(view.handler.hasCallbacks(view.progressUpdater));

		view.seekBar.setProgress(2000);
		// Called directly as a finished drag would; the player seeks to the bar value and the
		// start label follows.
		view.onStopTrackingTouch(view.seekBar);
		assertEquals(2000, view.videoView.getCurrentPosition());
		assertEquals("00:02", view.startTimeText.getText().toString());

		Device.tap(view, "Play / Pause");
		// The completion listener is run by hand, with no player, and rewinds bar and label to
		// zero.
		shadowOf(view.videoView).getOnCompletionListener().onCompletion(null);
		assertEquals(0, view.seekBar.getProgress());
		assertEquals("00:00", view.startTimeText.getText().toString());
		// after the end, one tap plays again
		Device.tap(view, "Play / Pause");
		assertTrue(view.videoView.isPlaying());
	}

	@Test
	public void shareAsksForAChooserCarryingTheFile() {
		ViewActivity view = viewer(newer, false);
		view.onOptionsItemSelected(new RoboMenuItem(R.id.share));
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps an ACTION_SEND whose stream is the file's URI.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(newer), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void deleteAnsweredYesRemovesTheVideoAndMyVideosDropsIt() {
		VideoListActivity list = (VideoListActivity) Device.open(new Intent(app, VideoListActivity.class));
		Device.tap(list, older.getName());
		ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
		ViewActivity view = (ViewActivity) Device.open(request.intent);
		view.onOptionsItemSelected(new RoboMenuItem(R.id.delete));
		Device.tap(view, "Yes");
		Device.settle();
		// Yes removes the file and its library row, then the viewer finishes with RESULT_OK and
		// the position it was given.
		assertFalse(older.exists());
		assertEquals(0, rows(older));
		assertTrue(view.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(view).getResultCode());
		assertEquals(1, shadowOf(view).getResultIntent().getIntExtra("position", -1));

		// Feeding that result back drops the row at position 1, leaving only the newer clip.
		shadowOf(list).receiveResult(request.intent, shadowOf(view).getResultCode(), shadowOf(view).getResultIntent());
		assertEquals(List.of(newer.getName()), titles(list));
		assertEquals(1, list.videoList.size());
	}

	@Test
	public void deleteAnsweredNoKeepsItAndAfterCompressingYesRestartsMain() {
		ViewActivity view = viewer(newer, true);
		view.onOptionsItemSelected(new RoboMenuItem(R.id.delete));
		// No changes nothing and keeps the viewer open.
		Device.tap(view, "No");
		Device.settle();
		assertTrue(newer.exists());
		assertEquals(1, rows(newer));
		assertFalse(view.isFinishing());

		view.onOptionsItemSelected(new RoboMenuItem(R.id.delete));
		Device.tap(view, "Yes");
		Device.settle();
		assertFalse(newer.exists());
		// Opened from compressing, a confirmed delete starts MainActivity and finishes the viewer.
		Intent main = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertTrue(view.isFinishing());
	}

	@Test
	public void playbackErrorHandsTheVideoToAnotherViewer() {
		ViewActivity view = viewer(newer, false);
		assertTrue(shadowOf(view.videoView).getOnErrorListener().onError(null, 1, 0));
		Intent other = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, other.getAction());
		assertEquals(newer.getPath(), other.getData().getPath());
		assertEquals("video/*", other.getType());
	}
}
