/*
 * Screen for trimming and compressing one video. onCreate builds the toolbar and banner and wires
 * the quality bar, trim bar and video view. It takes the path from NewActivity.videoPaths at
 * selectedIndex unless a retained trimSettings survived a configuration change. After preparation,
 * VideoPreparedListener sets up the range and play button, RangeChangeListener keeps offsets and
 * labels in step, and togglePlayback plays the selected range. The create menu item starts a
 * VideoCompressTask only when the static quality is nonzero; otherwise a toast asks for a size.
 */
package com.obmetra.globle.video.compressor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.a.a;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.obmetra.globle.video.compressor.task.CompressTask;

@SuppressLint("HandlerLeak")
public class ViewVideo extends android.support.v7.a.d {
    /**
     * Static and shared. A value of 0 means no size has been chosen yet, which blocks compression
     * in onOptionsItemSelected. Every onCreate resets it to 0.
     */
    static int quality = 0;
    protected final int version = 1;
    ProgressDialog progressDialog;
    int flag = 0;

    boolean ready = false;
    String videoPath = null;
    String outputPath;
    boolean isPlaying = false;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    Boolean controlsVisible = false;

    String currentTime = "00";
    /**
     * Holds the source path and the trim offsets that RangeChangeListener writes.
     */
    CompressTask trimSettings = new CompressTask();



    VideoView videoView;
    TextView leftPointerLabel;
    TextView rightPointerLabel;
    View playButton;
    VideoSliceSeekBar trimSeekBar;

    String durationText;


    //Admob
    AdView adView;
    com.google.android.gms.ads.b_2 adRequest;


    int leftPosition;


    int rightPosition;

    /**
     * Playback progress updates on the trim bar start through this ticker when togglePlayback
     * begins playing.
     */
    ProgressHandler ticker = new ProgressHandler(this);

    private SeekBar sizeBar;


    TextView sizeLowLabel;
    TextView sizeMediumLabel;
    TextView sizeHighLabel;

    TextView titleView;

    a actionBar;

    int counter = 0;

    /**
     * Formats milliseconds as MM:SS, padding minutes to two digits without capping them at 59.
     * Leftover milliseconds are dropped. For example, 75999 gives "01:15" and 3723000 gives
     * "62:03".
     */
    public static String formatTime(int timeInMs) {
        int minutes = timeInMs / (1000 * 60);
        int seconds = (timeInMs - minutes * 60 * 1000) / 1000;
        String durationTime = minutes < 10 ? "0" : "";
        durationTime += minutes + ":";
        durationTime += seconds < 10 ? "0" + seconds : seconds;
        return durationTime;

    }

    // Pauses playback of the selected range, or starts it from the left thumb.
    static void togglePlayback(ViewVideo video) {
        // Besides pausing, this branch unblocks the slice and clears the bar's playing marker. The
        // start branch always seeks to the left thumb, so playback never resumes where it stopped.
        if (video.videoView.isPlaying()) {
            video.videoView.pause();
            video.isPlaying = false;
            video.trimSeekBar.setSliceBlocked(false);
            video.trimSeekBar.resetPlayingProgress();
        } else {
            video.videoView.seekTo(video.trimSeekBar.getLeftProgress());
            video.videoView.start();
            video.isPlaying = true;
            video.trimSeekBar.setPlayingProgress(video.trimSeekBar.getLeftProgress());
            ProgressHandler.startUpdates(video.ticker);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens a new NewActivity and finishes this screen, whatever lies below it in
        // the stack.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),
                NewActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Any failure during setup, including a bad index into videoPaths, is rethrown unchecked,
        // so the activity crashes instead of showing a half-built screen.
        try {
            super.onCreate(savedInstanceState);
            Log.i("VideoView", "In on create");
            setContentView(R.layout.video_create_lay);

            Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar_actionbar);
            titleView = (TextView) findViewById(R.id.toolbar_title);
            titleView.setText("Compress Video");
            titleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            titleView.setTextSize(20);
            a(toolbar);
            actionBar = d();
            actionBar.a();
            actionBar.a(true);


            adView = (AdView) findViewById(R.id.banner_ad);
            adRequest = new c_2().a();
            adView.a(adRequest);

            sizeBar = (SeekBar) findViewById(R.id.size_bar);
            // The bar starts at 0 and quality is reset with it, so each visit needs a size picked
            // again before create will compress.
            sizeBar.incrementProgressBy(5);
            sizeBar.setProgress(0);
            quality = 0;

            sizeLowLabel = (TextView) findViewById(R.id.size_indicate_low);

            sizeMediumLabel = (TextView) findViewById(R.id.size_indicate_medium);

            sizeHighLabel = (TextView) findViewById(R.id.size_indicate_high);

            leftPointerLabel = (TextView) findViewById(R.id.left_pointer);
            rightPointerLabel = (TextView) findViewById(R.id.right_pointer);

            playButton = findViewById(R.id.buttonply);

            trimSeekBar = (VideoSliceSeekBar) findViewById(R.id.seek_bar);
            powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = this.powerManager.newWakeLock(
                    PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");


            sizeBar.setOnSeekBarChangeListener(new QualitySeekBarListener(this));

            // After a configuration change, the retained CompressTask is reused with its path and
            // offsets. videoPath is assigned only on a fresh start and stays null otherwise.
            Object retained = this.getLastNonConfigurationInstance();
            if (retained != null) {
                trimSettings = (CompressTask) retained;
            } else {
                // selectedIndex must be within NewActivity.videoPaths; otherwise get throws and
                // the catch below rethrows it.
                trimSettings.path = (String) NewActivity.videoPaths.get(NewActivity.selectedIndex);
                videoPath = (String) NewActivity.videoPaths.get(NewActivity.selectedIndex);
            }

            videoView = (VideoView) findViewById(R.id.videoView1);

            videoView.setOnTouchListener(new VideoTouchPauseListener(
                    this));

            videoView.setOnPreparedListener(new VideoPreparedListener(
                    this));


            // getDuration is read right after setVideoPath, before preparation. VideoView then
            // returns -1, which formatTime turns into "00:00", and VideoPreparedListener later
            // overwrites durationText with the real length.
            videoView.setVideoPath(trimSettings.path);
            durationText = formatTime(videoView.getDuration());

        } catch (Exception ex) {

            throw new RuntimeException(ex);
        }


    }


    @Override
    public Object onRetainNonConfigurationInstance() {
        // onCreate gets this object back through getLastNonConfigurationInstance, which keeps the
        // trim path and offsets across a rotation.
        return trimSettings;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        Log.i("VideoView", "In on create dialog");
        switch (id) {
            // Id 1 builds a "Video Converting..." progress dialog. The show call passes cancelable
            // true, but the setCancelable(false) that follows overrides it. Any other id returns
            // null.
            case 1:
                dialog = ProgressDialog.show(ViewVideo.this, "",
                        "Video Converting...", true, true);
                dialog.setCancelable(false);
                break;
            default:
                break;
        }
        return dialog;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.create_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.create:
                // The preview is paused whether or not compression starts.
                videoView.pause();
                // A zero quality means no size was picked on sizeBar, so compression needs a
                // nonzero value.
                if (quality != 0) {
                    new VideoCompressTask(this).execute();
                } else {
                    Toast.makeText(ViewVideo.this,
                            "please select size", Toast.LENGTH_LONG).show();
                }
                break;

            // Home opens a fresh NewActivity and finishes this screen, like onBackPressed. Being
            // the last case, it then falls to the super call that every item reaches.
            case android.R.id.home:
                startActivity(new Intent(ViewVideo.this, NewActivity.class));
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
