/*
 * Click handler that closes the AlertDialog captured at construction, not the dialog passed to
 * onClick, whichever button was pressed.
 */
package com.obmetra.globle.video.compressor;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class AlertDismissListener implements DialogInterface.OnClickListener {
	
	final ExitActivity activity;
	private final AlertDialog dialog;
	
	AlertDismissListener(ExitActivity exitActivity, AlertDialog alertDialog) {
		super();
		this.activity = exitActivity;
		this.dialog = alertDialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which)
	{
		this.dialog.dismiss();
	}
}
