/*
 * Holds the splash screen for about two seconds on a background thread. It then opens MainActivity
 * with a "loaded_info" extra and finishes the splash so Back does not return to it. An interrupted
 * sleep is only printed, and the move to MainActivity still happens.
 */
package com.obmetra.globle.video.compressor;

import android.content.Intent;
import android.os.AsyncTask;

final class SplashTask extends AsyncTask
{
    final SplashScreen screen;
    
    SplashTask(SplashScreen parent)
    {
        screen = parent;
    }

    private static Void delay()
    {
        try
        {
            Thread.sleep(2000L);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return delay();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
        Intent intent = new Intent(screen, MainActivity.class);
        intent.putExtra("loaded_info", " ");
        screen.startActivity(intent);
        screen.finish();
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
