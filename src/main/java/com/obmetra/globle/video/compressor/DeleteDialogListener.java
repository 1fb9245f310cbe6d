/*
 * Carries out a delete confirmed in the dialog built by DeleteClickListener, reaching ViewActivity
 * through that listener's activity field. On Yes it deletes the video at videoPath. If isFromMain
 * is set, it finishes and restarts MainActivity with NEW_TASK and CLEAR_TOP. Otherwise it finishes
 * with RESULT_OK and the "position" extra for the caller. On No the dialog simply closes. These
 * are the same steps BackDialogListener takes.
 */
package com.obmetra.globle.video.compressor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class DeleteDialogListener implements DialogInterface.OnClickListener
{
    final DeleteClickListener parent;
    
    DeleteDialogListener(DeleteClickListener deleteClickListener)
    {
        parent = deleteClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    	Intent intent;
        switch(which)
        {
        case DialogInterface.BUTTON_POSITIVE: 
            parent.activity.deleteVideo(parent.activity.videoPath);
            if(parent.activity.isFromMain)
            {
                parent.activity.finish();
                intent = new Intent(parent.activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                parent.activity.startActivity(intent);
            } 
            else
            {
                intent = new Intent();
                intent.putExtra("position", parent.activity.position);
                parent.activity.setResult(Activity.RESULT_OK, intent);
                parent.activity.finish();
            }
            break;

        case DialogInterface.BUTTON_NEGATIVE: 
            break;
        }

    }
}
