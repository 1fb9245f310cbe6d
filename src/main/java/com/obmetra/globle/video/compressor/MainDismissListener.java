/*
 * Click handler that dismisses whichever dialog delivered the click, regardless of the button
 * index.
 */
package com.obmetra.globle.video.compressor;

import android.content.DialogInterface;

final class MainDismissListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	
	MainDismissListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int which)
	{
		dialogInterface.dismiss();
	}	
}
