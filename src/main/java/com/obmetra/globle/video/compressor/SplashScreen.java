package com.obmetra.globle.video.compressor;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher: shows the splash while SplashTask waits, which then opens MainActivity.
 */
public class SplashScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new SplashTask(this).execute();
	}
}
