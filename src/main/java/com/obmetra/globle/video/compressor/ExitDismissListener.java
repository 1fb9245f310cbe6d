/*
 * Click handler that dismisses whichever dialog delivered the click, regardless of the button
 * index.
 */
package com.obmetra.globle.video.compressor;

import android.content.DialogInterface;

final class ExitDismissListener implements DialogInterface.OnClickListener {

	final ExitActivity activity;
	 
	ExitDismissListener(ExitActivity exitActivity) {
		this.activity = exitActivity;
	}
	
	
	public final void onClick(DialogInterface dialogInterface, int which)
	{
		dialogInterface.dismiss();
	}
}
