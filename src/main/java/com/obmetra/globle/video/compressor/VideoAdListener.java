/*
 * Subclass of a_2 held by VideoListActivity, where each override writes an error-level log line.
 * b, c and d also run the superclass version first. Only a() acts further: it calls
 * interstitialAd.a(), and only while isActive is set and interstitialAd is non-null.
 */
package com.obmetra.globle.video.compressor;

import android.util.Log;

final class VideoAdListener extends com.google.android.gms.ads.a_2
{
    final VideoListActivity activity;
    
    VideoAdListener(VideoListActivity parent)
    {
        activity = parent;
    }

    @Override
    public final void a()
    {
        Log.e("Ad mob", "Ad loading...");
        if(activity.isActive && activity.interstitialAd!=null)
        {
            activity.interstitialAd.a();
        }
    }

    @Override
    public final void a(int i)
    {       
        Log.e("Ad mob", "Ad Failed to Load...");
    }

    @Override
    public final void b()
    {
        super.b();
        Log.e("AdMob::", "Admob ad Opened...");
    }

    @Override
    public final void c()
    {
        super.c();
        Log.e("Admob ad ::", "Ad Closed by user....");
    }

    @Override
    public final void d()
    {
        super.d();
        Log.e("AdMob::", "Admob left application...");
    }
}
