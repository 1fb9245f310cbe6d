package com.obmetra.globle.video.compressor;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Deletes the video when the delete choice is made, then leaves the screen. The other choice does
 * nothing.
 */
final class DeleteDialogListener implements android.content.DialogInterface.OnClickListener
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
        case -1: 
            parent.activity.deleteVideo(parent.activity.videoPath);
            // If the viewer was opened from MainActivity, it restarts MainActivity. Otherwise, it
            // returns the removed position to the caller.
            if(parent.activity.isFromMain)
            {
                parent.activity.finish();
                intent = new Intent(parent.activity, com.obmetra.globle.video.compressor.MainActivity.class);
                intent.addFlags(0x14000000);
                parent.activity.startActivity(intent);
            } 
            else
            {
                intent = new Intent();
                // The caller receives "position" to find the removed entry.
                intent.putExtra("position", parent.activity.position);
                parent.activity.setResult(-1, intent);
                parent.activity.finish();
            }
            break;

        case -2: 
            break;
        }

    }
}
