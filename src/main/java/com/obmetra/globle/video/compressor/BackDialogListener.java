/*
 * Handles the buttons of a confirmation dialog shown by ViewActivity. The positive button deletes
 * the video at videoPath and then leaves the screen. If isFromMain is set, the activity finishes
 * and MainActivity is restarted. Otherwise the activity finishes with RESULT_OK and a "position"
 * extra for its caller. The negative button does nothing more than close the dialog.
 */
package com.obmetra.globle.video.compressor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class BackDialogListener implements DialogInterface.OnClickListener
{
    final ViewActivity activity;
    
    BackDialogListener(ViewActivity parent)
    {
        activity = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    	Intent intent;
        switch(which)
        {
            case DialogInterface.BUTTON_NEGATIVE:
            break;

            case DialogInterface.BUTTON_POSITIVE:
                activity.deleteVideo(activity.videoPath);
                if(activity.isFromMain)
                {
                    activity.finish();
                    intent = new Intent(activity, MainActivity.class);
                    // With CLEAR_TOP, an existing MainActivity in the task is brought forward and
                    // everything above it is cleared, instead of a new copy being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                } 
                else
                {
                    intent = new Intent();
                    intent.putExtra("position", activity.position);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            break;
        }
    }
}
