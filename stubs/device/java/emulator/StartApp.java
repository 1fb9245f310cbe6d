// The start command: runs the app on the Robolectric device stand-in from its launcher,
// SplashScreen, with the media stand-in holding the videos of the folder in -Dvideos and of its
// subfolders. It waits out the splash and prints the screen it reaches; then it takes the user's
// steps from -Dsteps, split by ';' (tap:TEXT, menu:TITLE, slide:N for the screen's seek bar, back,
// up), and prints the screen after each one. The test command doesn't run it.
package emulator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import com.obmetra.globle.video.compressor.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
	private final Deque<Activity> screens = new ArrayDeque<>();
	private final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();
	private Application app;

	@Test
	public void start() {
		app = Device.start();
		String folder = System.getProperty("videos", "");
		if (!folder.isEmpty()) {
			if (!new File(folder).isDirectory()) {
				throw new IllegalArgumentException("no folder " + folder);
			}
			scanAll(new File(folder));
		}
		screens.push(Device.open(new Intent(app, SplashScreen.class)));
		arrive();
		for (String step : System.getProperty("steps", "").split(";")) {
			if (step.isBlank() || screens.isEmpty()) {
				continue;
			}
			System.out.println("> " + step.trim());
			try {
				act(screens.peek(), step.trim());
				Device.settle();
			} catch (Device.ExitCalled e) {
				System.out.println("(the app ended its process; as on a device, the screen it asked for opens)");
			}
			arrive();
		}
	}

	// Scans the videos in a folder and in its subfolders, each in its own folder's bucket.
	private void scanAll(File folder) {
		File[] files = folder.listFiles();
		Arrays.sort(files);
		for (File file : files) {
			if (file.isDirectory()) {
				scanAll(file);
			} else {
				MediaProvider.scan(app, file);
			}
		}
	}

	private void act(Activity screen, String step) {
		String arg = step.substring(step.indexOf(':') + 1);
		if (step.equals("back")) {
			screen.onBackPressed();
		} else if (step.equals("up")) {
			screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		} else if (step.startsWith("tap:")) {
			Device.tap(screen, arg);
		} else if (step.startsWith("menu:")) {
			RoboMenu menu = new RoboMenu(screen);
			screen.onCreateOptionsMenu(menu);
			for (int i = 0; i < menu.size(); i++) {
				MenuItem item = menu.getItem(i);
				if (arg.contentEquals(item.getTitle())) {
					screen.onOptionsItemSelected(item);
				}
			}
		} else if (step.startsWith("slide:")) {
			for (View view : Device.views(screen.getWindow().getDecorView())) {
				if (view instanceof SeekBar) {
					SeekBar bar = (SeekBar) view;
					SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
					listener.onStartTrackingTouch(bar);
					bar.setProgress(Integer.parseInt(arg));
					listener.onStopTrackingTouch(bar);
					return;
				}
			}
		} else {
			throw new IllegalArgumentException("unknown step: " + step);
		}
	}

	// Opens what the app asked for, closes what it finished, hands on results, and prints the screen.
	private void arrive() {
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			ShadowActivity.IntentForResult request = shadowOf(screens.peek()).getNextStartedActivityForResult();
			if (next.getComponent() == null) {
				Intent shown = next.getParcelableExtra(Intent.EXTRA_INTENT);
				shown = shown == null ? next : shown;
				Object what = shown.getData() != null ? shown.getData() : shown.getParcelableExtra(Intent.EXTRA_STREAM);
				System.out.println("(asks another app: " + shown.getAction() + " " + what + ")");
				continue;
			}
			if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
				screens.clear();
			} else if (screens.peek().isFinishing()) {
				screens.pop();
			}
			Activity opened = Device.open(next);
			if (request != null && request.requestCode >= 0) {
				requests.put(opened, request);
			}
			screens.push(opened);
		}
		while (!screens.isEmpty() && screens.peek().isFinishing()) {
			Activity done = screens.pop();
			ShadowActivity.IntentForResult request = requests.remove(done);
			if (request != null && !screens.isEmpty()) {
				shadowOf(screens.peek()).receiveResult(request.intent, shadowOf(done).getResultCode(),
						shadowOf(done).getResultIntent());
				Device.settle();
			}
		}
		System.out.println(screens.isEmpty() ? "(the app has closed)" : Device.screen(screens.peek()));
	}
}
