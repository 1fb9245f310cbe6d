/*
 * Toggles ViewActivity playback from its play/pause button. Starting seeks to the seek bar's
 * progress, starts the video, schedules progressUpdater after 200 ms and shows the pause icon.
 * Pausing stops the video, cancels the pending updater and shows the play icon. isPlaying flips
 * once at the end in both cases.
 */
package com.obmetra.globle.video.compressor;

import android.view.View;

final class PlayPauseClickListener implements View.OnClickListener
{
    final ViewActivity activity;
    
    PlayPauseClickListener(ViewActivity parent)
    {
        activity = parent;
    }

    @Override
    public final void onClick(View view)
    {
        if(!activity.isPlaying) 
        {
            activity.videoView.seekTo(activity.seekBar.getProgress());
            activity.videoView.start();
            activity.handler.postDelayed(activity.progressUpdater, 200L);
            activity.playButton.setBackgroundResource(R.drawable.btn_pause);
        } 
        else 
        {
            activity.videoView.pause();
            activity.handler.removeCallbacks(activity.progressUpdater);
            activity.playButton.setBackgroundResource(R.drawable.btn_play);
        }
        activity.isPlaying = !activity.isPlaying;
    }
}
