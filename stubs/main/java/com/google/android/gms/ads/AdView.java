// Stand-in for the ad service: the banner view. It shows no ad and uses no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads a banner: the stand-in has none to show. */
	public void a(b_2 request) {
	}
}
