/*
 * Message handler owned by ExitActivity. Message code 0 shows the activity's shuffledApps through
 * ExitActivity.showItems, but only when that list is non-empty. Other codes are ignored.
 */
package com.obmetra.globle.video.compressor;

import android.os.Handler;
import android.os.Message;

final class ExitHandler extends Handler
{
    final ExitActivity activity;
    
    ExitHandler(ExitActivity parent)
    {
        activity = parent;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                if (activity.shuffledApps.size() > 0)
                    ExitActivity.showItems(activity, activity.shuffledApps);
        }
    }
}
