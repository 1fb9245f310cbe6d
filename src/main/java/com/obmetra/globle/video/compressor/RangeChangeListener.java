/*
 * Copies each change of ViewVideo's trim range into the activity. It updates both pointer labels,
 * currentTime, leftPosition, rightPosition, durationText, and trimSettings' startOffset and
 * endOffset. VideoPreparedListener installs it once the video is prepared, so no offsets are
 * recorded before then.
 */
package com.obmetra.globle.video.compressor;

final class RangeChangeListener implements OnRangeChangeListener
{
    final VideoPreparedListener parent;
    
    RangeChangeListener(VideoPreparedListener videopreparedlistener)
    {
        parent = videopreparedlistener;
    }

    @Override
    public final void onRangeChanged(int startProgress, int endProgress)
    {
        // The preview seeks to the left progress only while the left thumb is selected.
        if(parent.activity.trimSeekBar.getSelectedThumb() == VideoSliceSeekBar.LEFT_THUMB)
        {
            parent.activity.videoView.seekTo(parent.activity.trimSeekBar.getLeftProgress());
        }
        // Labels use formatTime, so a startProgress of 75000 ms shows as "01:15".
        parent.activity.leftPointerLabel.setText(ViewVideo.formatTime(startProgress));
        parent.activity.rightPointerLabel.setText(ViewVideo.formatTime(endProgress));
        parent.activity.currentTime = ViewVideo.formatTime(startProgress);
        parent.activity.leftPosition = startProgress;
        parent.activity.rightPosition = endProgress;
        parent.activity.trimSettings.startOffset = startProgress;
        parent.activity.durationText=ViewVideo.formatTime(endProgress);
        parent.activity.trimSettings.endOffset = endProgress;
    }
}
