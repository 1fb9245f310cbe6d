package com.obmetra.globle.video.compressor;

import android.content.Intent;
import android.media.MediaPlayer;

/**
 * On a playback error, hands the video to another app's viewer.
 */
final class PlaybackErrorListener implements MediaPlayer.OnErrorListener
{
    final ViewActivity activity;
    
    PlaybackErrorListener(ViewActivity parent)
    {
        activity = parent;
    }

    @Override
    public final boolean onError(MediaPlayer mediaplayer, int what, int extra)
    {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(activity.videoUri, "video/*");
        activity.startActivity(intent);
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }
}
