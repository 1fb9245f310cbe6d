/*
 * Runs when ViewActivity's playback reaches the end. It rewinds to 0, shows the play icon, clears
 * isPlaying, zeroes the seek bar, sets the label to "00:00" and cancels the pending
 * progressUpdater. The next play tap therefore starts again from progress 0.
 */
package com.obmetra.globle.video.compressor;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{
    final ViewActivity activity;
    
    PlaybackCompletionListener(ViewActivity parent)
    {
        activity = parent;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaplayer)
    {
        activity.videoView.seekTo(100);
        activity.playButton.setBackgroundResource(R.drawable.btn_play);
        activity.isPlaying = false;
        activity.videoView.seekTo(0);
        activity.seekBar.setProgress(0);
        activity.startTimeText.setText("00:00");
        activity.handler.removeCallbacks(activity.progressUpdater);
    }
}
