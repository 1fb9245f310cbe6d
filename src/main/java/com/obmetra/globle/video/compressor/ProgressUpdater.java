package com.obmetra.globle.video.compressor;

import android.net.ParseException;

/**
 * Polls the playback position to update the seek bar and the elapsed-time label.
 */
final class ProgressUpdater implements Runnable
{
    final ViewActivity activity;
    
    ProgressUpdater(ViewActivity parent)
    {
        activity = parent;
    }

    @Override
    public final void run()
    {
        if(activity.videoView.isPlaying()) 
        {
            int i = activity.videoView.getCurrentPosition();
            activity.seekBar.setProgress(i);
            try
            {
                activity.startTimeText.setText(ViewActivity.formatDuration(i));
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
            
            // Playback counts as finished only when the position equals duration exactly. Then
            // the bar and label reset and polling stops.
            if(i == activity.duration)
            {
                activity.seekBar.setProgress(0);
                activity.playButton.setBackgroundResource(R.drawable.btn_play);
                activity.startTimeText.setText("00:00");
                activity.handler.removeCallbacks(activity.progressUpdater);
            } 
            else
            {
                // Re-posts itself, so updates keep coming every 500 ms while playing.
                activity.handler.postDelayed(activity.progressUpdater, 500L);
            }
        }
        else
        {
            // Once playback has stopped, the bar and label are set to duration and polling
            // ends.
            activity.seekBar.setProgress(activity.duration);
            try
            {
                activity.startTimeText.setText(ViewActivity.formatDuration(activity.duration));
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
            activity.handler.removeCallbacks(activity.progressUpdater);
        }
    }
}
