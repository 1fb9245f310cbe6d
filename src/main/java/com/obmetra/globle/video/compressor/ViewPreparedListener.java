package com.obmetra.globle.video.compressor;

import android.media.MediaPlayer;
import android.net.ParseException;

/**
 * Sets the seek bar range and the end-time label from the prepared duration.
 */
final class ViewPreparedListener implements MediaPlayer.OnPreparedListener
{
    final ViewActivity activity;
    
    ViewPreparedListener(ViewActivity parent)
    {
        activity = parent;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaplayer)
    {
        try
        {
            // playPosition holds the duration in ms. The bar's max and the progress poller's end
            // check both use it.
            activity.playPosition = activity.videoView.getDuration();
            activity.seekBar.setMax(activity.playPosition);
            activity.startTimeView.setText("00:00");
            try
            {
                activity.endTimeView.setText((new StringBuilder()).append(ViewActivity.formatDuration(activity.playPosition)).toString());
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
        catch(Exception exception) 
        {
            exception.printStackTrace();
        }
    }
}
