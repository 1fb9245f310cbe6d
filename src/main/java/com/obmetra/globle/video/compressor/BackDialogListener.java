package com.obmetra.globle.video.compressor;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Handles the confirm dialog: one choice deletes the video and leaves, the other does nothing.
 */
final class BackDialogListener implements android.content.DialogInterface.OnClickListener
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
            case -2:
            break;

            case -1:
                activity.deleteVideo(activity.videoPath);
                // This branch works the same as in DeleteDialogListener: restart MainActivity, or
                // return the position to the caller.
                if(activity.isFromMain)
                {
                    activity.finish();
                    intent = new Intent(activity, com.obmetra.globle.video.compressor.MainActivity.class);
                    intent.addFlags(0x14000000);
                    activity.startActivity(intent);
                } 
                else
                {
                    intent = new Intent();
                    intent.putExtra("position", activity.position);
                    activity.setResult(-1, intent);
                    activity.finish();
                }
            break;
        }
    }
}
