/*
 * Robolectric tests of the path from folder list to compressed file, driven through
 * emulator.Device by tapping visible labels. setUp writes three test clips, two in Camera and one
 * in Trips, and scans each into the media library; compressScreen walks VideoActivity, NewActivity
 * and ViewVideo. Each test then checks one part: the folder and video lists, the trim bar,
 * playback bounds, the size bar, or the compressed output.
 */
package com.obmetra.globle.video.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import emulator.Device;
import emulator.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CompressFlowTest {
	private Application app;
	private File clipA;
	private File clipB;
	private File trip;

	@Before
	public void setUp() throws Exception {
		app = Device.start();
		File root = new File(app.getCacheDir(), "media");
		clipA = TestVideos.make(new File(root, "Camera"), "a.mp4");
		clipB = TestVideos.make(new File(root, "Camera"), "b.mp4");
		trip = TestVideos.make(new File(root, "Trips"), "c.mp4");
		// Scanning registers each file in the media library, which the folder and video lists
		// query.
		for (File video : new File[] { clipA, clipB, trip }) {
			MediaProvider.scan(app, video);
		}
	}

	private Activity next() {
		// Opens whatever activity the app last asked to start, so a tap's effect becomes the next
		// screen.
		return Device.open(shadowOf(app).getNextStartedActivity());
	}

	private ViewVideo compressScreen(String folder, String video) {
		Activity folders = Device.open(new Intent(app, VideoActivity.class));
		Device.tap(folders, folder);
		Activity videos = next();
		Device.tap(videos, video);
		return (ViewVideo) next();
	}

	private static void touch(View view, int action, float x) {
		long now = SystemClock.uptimeMillis();
		// One event at mid-height with a chosen x, dispatched so it passes through the view's own
		// touch handling.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
	}

	@Test
	public void folderListShowsEachFolderOnceAndOpensItsVideos() {
		VideoActivity folders = (VideoActivity) Device.open(new Intent(app, VideoActivity.class));
		// Three clips but two folders: Camera holds two and is listed once.
		assertEquals(2, folders.folderList.size());
		assertEquals("== VideoActivity ==\nSelect Video\nCamera\nTrips\n", Device.screen(folders));
		Device.tap(folders, "Trips");
		NewActivity videos = (NewActivity) next();
		assertEquals(List.of(trip.getPath()), NewActivity.videoPaths);
		assertTrue(Device.screen(videos).endsWith("\nc.mp4\n"));

		// a media library that gives no cursor still ends the wait, with an empty list
		ShadowContentResolver.reset();
		// The reset comes after the first load, so only this reopened screen sees no cursor; the
		// empty list shows the Trips entry was cleared, not kept.
		videos = (NewActivity) Device.open(new Intent(app, NewActivity.class));
		assertFalse(videos.progressDialog.isShowing());
		assertTrue(NewActivity.videoPaths.isEmpty());
	}

	@Test
	public void folderVideosListAndOpenOneForCompressing() {
		ViewVideo compress = compressScreen("Camera", "b.mp4");
		assertEquals(List.of(clipA.getPath(), clipB.getPath()), NewActivity.videoPaths);
		assertEquals(clipB.getPath(), compress.trimSettings.path);
		assertEquals(clipB.getPath(), shadowOf(compress.videoView).getVideoPath());
	}

	@Test
	public void trimBarDragMovesTheRangeLabelsAndOffsets() {
		ViewVideo compress = compressScreen("Camera", "a.mp4");
		VideoSliceSeekBar bar = compress.trimSeekBar;
		// The range is the clip length, 3000 shown as 00:03, so progress is in milliseconds.
		assertEquals(3000, bar.getRightProgress());
		assertEquals("00:03", compress.rightPointerLabel.getText().toString());
		assertEquals(3000, compress.trimSettings.endOffset);

		// Centre of the left thumb at progress 0: the 12dp radius in pixels past the left padding.
		float left = bar.getPaddingLeft() + 12 * app.getResources().getDisplayMetrics().density;
		touch(bar, MotionEvent.ACTION_DOWN, left);
		touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f);
		// Checked before release, since ACTION_UP resets the selection to 0.
		assertEquals(1, bar.getSelectedThumb());
		touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f);
		// Half the width maps to half of 3000; the screen copies it to startOffset, the label
		// (1500 ms shows as 00:01) and the player position.
		assertEquals(1500, bar.getLeftProgress(), 20);
		assertEquals(bar.getLeftProgress(), compress.trimSettings.startOffset);
		assertEquals("00:01", compress.leftPointerLabel.getText().toString());
		assertEquals(bar.getLeftProgress(), compress.videoView.getCurrentPosition());

		// the right thumb stops at the left one
		touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() - left);
		// x 0 would mean progress 0, but setRightProgress clamps it to the left value.
		touch(bar, MotionEvent.ACTION_MOVE, 0);
		touch(bar, MotionEvent.ACTION_UP, 0);
		assertEquals(bar.getLeftProgress(), bar.getRightProgress());
		assertEquals(bar.getRightProgress(), compress.trimSettings.endOffset);
	}

	@Test
	public void playbackStopsAtTheRightBoundAndATouchPauses() {
		ViewVideo compress = compressScreen("Camera", "a.mp4");
		// Set from code, which still notifies the screen, so 2000 becomes the end bound.
		compress.trimSeekBar.setRightProgress(2000);
		Device.tap(compress, "Play");
		assertTrue(compress.isPlaying);
		assertTrue(compress.videoView.isPlaying());
		assertEquals(View.GONE, compress.playButton.getVisibility());
		// Seeking to the bound and settling the main looper lets the screen see the end and stop,
		// bringing back the play button.
		compress.videoView.seekTo(2000);
		Device.settle();
		assertFalse(compress.isPlaying);
		assertFalse(compress.videoView.isPlaying());
		assertEquals(View.VISIBLE, compress.playButton.getVisibility());

		Device.tap(compress, "Play");
		assertTrue(compress.isPlaying);
		// Any touch-down on the video, here at x 10, pauses playback.
		touch(compress.videoView, MotionEvent.ACTION_DOWN, 10);
		assertFalse(compress.isPlaying);
		assertFalse(compress.videoView.isPlaying());
	}

	@Test
	public void sizeBarStepsSetQualityAndShowOneLabel() {
		ViewVideo compress = compressScreen("Camera", "a.mp4");
		SeekBar sizeBar = (SeekBar) compress.findViewById(R.id.size_bar);
		// Pairs of bar progress and expected quality: 5 gives 25, 10 gives 20, 0 gives 29, and
		// only the matching size label is shown.
		int[][] steps = { { 5, 25 }, { 10, 20 }, { 0, 29 } };
		for (int[] step : steps) {
			sizeBar.setProgress(step[0]);
			assertEquals(step[1], ViewVideo.quality);
			assertEquals(step[0] == 0, compress.sizeLowLabel.isShown());
			assertEquals(step[0] == 5, compress.sizeMediumLabel.isShown());
			assertEquals(step[0] == 10, compress.sizeHighLabel.isShown());
		}

		// the next video's screen starts with no size picked, and compress asks for one
		compress = compressScreen("Camera", "b.mp4");
		assertFalse(compress.sizeLowLabel.isShown());
		// With no size picked, create only toasts and never builds a progress dialog.
		compress.onOptionsItemSelected(new RoboMenuItem(R.id.create));
		assertEquals("please select size", ShadowToast.getTextOfLatestToast());
		assertNull(compress.progressDialog);
	}

	@Test
	public void compressWritesNumberedSmallerFilesAndOpensTheViewer() {
		// Where compressed files go: external storage plus the folder name from resources.
		File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.Folder_name));
		// The same clip twice: the names differ only in the three-digit counter, 000 then 001.
		for (String expected : new String[] { "video compressed-000-a.mp4", "video compressed-001-a.mp4" }) {
			ViewVideo compress = compressScreen("Camera", "a.mp4");
			((SeekBar) compress.findViewById(R.id.size_bar)).setProgress(5);
			compress.onOptionsItemSelected(new RoboMenuItem(R.id.create));
			try {
				// Settling runs the compression; Device reports the process exit by throwing
				// ExitCalled, so reaching fail means it never exited.
				Device.settle();
				fail("the app ends its process after compressing");
			} catch (Device.ExitCalled expectedExit) {
				// as the app does once the viewer is asked for
			}
			File output = new File(folder, expected);
			assertTrue(output.length() > 0);
			assertTrue(output.length() < clipA.length());
			Intent viewer = shadowOf(app).getNextStartedActivity();
			assertEquals(ViewActivity.class.getName(), viewer.getComponent().getClassName());
			assertEquals(output.getPath(), viewer.getStringExtra("videofilename"));
			assertTrue(viewer.getBooleanExtra("isfrommain", false));
		}
		// Drains remaining work so both outputs are in the media library; the query counts rows
		// whose path contains the pattern.
		Device.settle();
		Cursor rows = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[] { "_data" }, "_data like ?", new String[] { "%Compressor Video%" }, null);
		assertNotNull(rows);
		assertEquals(2, rows.getCount());
	}
}
