// Stand-in for the device that runs the app under Robolectric: it registers the media stand-in,
// runs the app's background tasks on a pool it can wait for, plays the part of the video player
// (it reports a video as prepared, with the length that ffprobe reads), traps System.exit as the
// end of the process, and reads, taps and prints screens. The start command and the tests use it.
package emulator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.VideoView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Device {
	private static final ThreadPoolExecutor BACKGROUND =
			new ThreadPoolExecutor(2, 2, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

	private Device() {
	}

	/** Thrown where the app calls System.exit: on a device the process ends there. */
	public static final class ExitCalled extends SecurityException {
	}

	/** Sets the device up: media provider and scanner, background pool, the app's System.exit trapped. */
	public static Application start() {
		Application app = RuntimeEnvironment.getApplication();
		MediaProvider.install(app);
		ShadowPausedAsyncTask.overrideExecutor(BACKGROUND);
		Thread appThread = Thread.currentThread();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				if (Thread.currentThread() == appThread) {
					throw new ExitCalled();
				}
			}
		});
		return app;
	}

	/** Runs the main thread until the app's background tasks are done and their results shown. */
	public static void settle() {
		Looper main = Looper.getMainLooper();
		do {
			shadowOf(main).idleFor(Duration.ofMillis(20));
			sleep(10);
		} while (BACKGROUND.getActiveCount() > 0 || !BACKGROUND.getQueue().isEmpty());
		shadowOf(main).idleFor(Duration.ofMillis(100));
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Opens the screen an intent names and lets it settle; null for an intent that names none. */
	public static Activity open(Intent intent) {
		if (intent == null || intent.getComponent() == null) {
			return null;
		}
		try {
			Class<? extends Activity> screen =
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			prepareVideos(activity);
			settle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Plays the player's part: each VideoView with a file reports it prepared, with its length. */
	private static void prepareVideos(Activity activity) {
		for (View view : views(activity.getWindow().getDecorView())) {
			if (!(view instanceof VideoView)) {
				continue;
			}
			ShadowVideoView player = shadowOf((VideoView) view);
			if (player.getVideoPath() == null || player.getOnPreparedListener() == null) {
				continue;
			}
			int length = (int) MediaProvider.durationMs(new File(player.getVideoPath()));
			player.setDuration(length);
			DataSource source = DataSource.toDataSource(player.getVideoPath());
			ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(length, 0));
			MediaPlayer mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setDataSource(player.getVideoPath());
				mediaPlayer.prepare();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			player.getOnPreparedListener().onPrepared(mediaPlayer);
		}
	}

	/** Every view under root, parents before their children. */
	public static List<View> views(View root) {
		List<View> all = new ArrayList<>();
		collect(root, all);
		return all;
	}

	private static void collect(View view, List<View> all) {
		all.add(view);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), all);
			}
		}
	}

	/** What the user sees on top: the showing dialog's window, else the activity's. */
	private static View top(Activity activity) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			return dialog.getWindow().getDecorView();
		}
		return activity.getWindow().getDecorView();
	}

	/** Taps the shown text: its clickable view, or its row in a list. */
	public static void tap(Activity activity, String text) {
		for (View view : views(top(activity))) {
			if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
				for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
					if (v.hasOnClickListeners()) {
						v.performClick();
						return;
					}
					if (v.getParent() instanceof AdapterView) {
						AdapterView<?> list = (AdapterView<?>) v.getParent();
						int position = list.getPositionForView(v);
						list.performItemClick(v, position, list.getItemIdAtPosition(position));
						return;
					}
				}
			}
		}
		throw new IllegalArgumentException("nothing shows \"" + text + "\"");
	}

	/** The screen's name and the texts it shows, one a line. */
	public static String screen(Activity activity) {
		StringBuilder out = new StringBuilder("== ").append(activity.getClass().getSimpleName()).append(" ==\n");
		View top = top(activity);
		if (top != activity.getWindow().getDecorView()) {
			out.append("(dialog)\n");
		}
		for (View view : views(top)) {
			if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
				out.append(((TextView) view).getText()).append('\n');
			}
		}
		return out.toString();
	}
}
