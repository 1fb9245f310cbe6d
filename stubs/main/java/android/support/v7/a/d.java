// Stand-in for the support library's activity base, under the short name the app uses.
// It is a plain android.app.Activity whose toolbar becomes the window's action bar.
package android.support.v7.a;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class d extends Activity {

	/** Makes the toolbar this screen's action bar. */
	public void a(Toolbar toolbar) {
		setActionBar(toolbar);
	}

	/** The action bar set by a(Toolbar). */
	public a d() {
		return new a(getActionBar());
	}
}
