// Stand-in for the support library's action bar, under the short name the app uses.
// It hands on to the platform's android.app.ActionBar.
package android.support.v7.a;

import android.app.ActionBar;

public class a {
	private final ActionBar bar;

	a(ActionBar bar) {
		this.bar = bar;
	}

	/** Hides the bar's own title; each screen shows its title in toolbar_title. */
	public void a() {
		bar.setDisplayShowTitleEnabled(false);
	}

	/** Shows or hides the up arrow. */
	public void a(boolean showUp) {
		bar.setDisplayHomeAsUpEnabled(showUp);
	}
}
