/*
 * When ViewActivity's video is prepared, this reads its length in ms into duration and makes that
 * the seek bar's maximum. It sets the start label to "00:00" and the end label to the formatted
 * duration. Any exception is printed and swallowed, so a failure just leaves the remaining steps
 * undone.
 */
package com.obmetra.globle.video.compressor;

import android.media.MediaPlayer;
import android.net.ParseException;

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
            // duration holds the length in ms. The bar's max and the progress poller's end
            // check both use it.
            activity.duration = activity.videoView.getDuration();
            activity.seekBar.setMax(activity.duration);
            activity.startTimeText.setText("00:00");
            try
            {
                activity.endTimeText.setText(ViewActivity.formatDuration(activity.duration));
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
