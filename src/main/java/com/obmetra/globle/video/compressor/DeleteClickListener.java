/*
 * Handles ViewActivity's delete button. It pauses any running playback, then asks "Delete this
 * Video?" with Yes and No buttons, and one DeleteDialogListener serves both buttons.
 */
package com.obmetra.globle.video.compressor;

import android.app.AlertDialog;
import android.view.View;

final class DeleteClickListener implements View.OnClickListener
{
    final ViewActivity activity;
    
    DeleteClickListener(ViewActivity parent)
    {
    	activity = parent;
    }

    @Override
    public final void onClick(View view)
    {
        // Pausing also cancels the pending progressUpdater, restores the play icon and clears
        // isPlaying. A later play tap then resumes from the seek bar's position.
        if(activity.videoView.isPlaying())
        {
            activity.videoView.pause();
            activity.handler.removeCallbacks(activity.progressUpdater);
            activity.playButton.setBackgroundResource(R.drawable.btn_play);
            activity.isPlaying = false;
        }
        DeleteDialogListener deletelistener = new DeleteDialogListener(this);
        (new AlertDialog.Builder(ViewActivity.activityContext)).setMessage("Delete this Video?").setPositiveButton("Yes", deletelistener).setNegativeButton("No", deletelistener).show();
    }
}
