/*
 * Plays one video file, named by the videofilename extra, with a play button and a video frame
 * that share one PlayPauseClickListener, and a seek bar; the options menu offers share and delete.
 * Delete pauses playback and asks in a dialog whose buttons go to BackDialogListener, while
 * deleteVideo removes the file and its MediaStore row. A screen-dim wake lock is acquired in
 * onResume and released in onPause. isFromMain, read from the isfrommain extra, decides whether
 * leaving returns to MainActivity with a cleared stack or just finishes back to the caller.
 */
package com.obmetra.globle.video.compressor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v7.a.d;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ViewActivity extends d implements SeekBar.OnSeekBarChangeListener {  

    VideoView videoView;
Button playButton;
    android.support.v7.a.a actionBar;
    TextView toolbarTitle;
    View.OnClickListener playClickListener = new PlayPauseClickListener(this);
    int duration = 0;
    Handler handler = new Handler();
    Boolean isFromMain = true;
    Boolean isPlaying = false;
    View.OnClickListener viewClickListener = new PlayPauseClickListener(this);
    View.OnClickListener actionClickListener = new DeleteClickListener(this);
    RelativeLayout videoFrame;
    SeekBar seekBar;
    TextView endTimeText;
    TextView startTimeText;
    Uri videoUri;
    String videoPath;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    /**
     * Set to this activity in onCreate; the delete confirmation dialog is built with it.
     */
    static Context activityContext;
  int position = 0;
  
	/**
	 * The file and its MediaStore row, matched by exact path, are removed only if the file exists.
	 * The success toast is shown then or if there was no file; a file that can't be deleted keeps
	 * its row and gets a failure toast.
	 */
	public final void deleteVideo(String path){
		File file = new File(path);
		if (file.exists()){
			if (!file.delete()) {
				Toast.makeText(getApplicationContext(), "Video could not be deleted", Toast.LENGTH_SHORT).show();
				return;
			}
			Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			getContentResolver().delete(uri, "_data =?",new String[] { path });
		}
		Toast.makeText(getApplicationContext(),"Video Deleted Successfully", Toast.LENGTH_SHORT).show();
  }

    @Override
  	public void onBackPressed(){
		// Opened from the main screen: MainActivity is started with CLEAR_TOP and NEW_TASK;
		// otherwise finishing returns to the activity that started this one, such as
		// VideoListActivity with request 99.
		if (this.isFromMain) {
			finish();
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else {
			finish();
		}
	}

   @Override
   protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_view);
		toolbarTitle = ((TextView) findViewById(R.id.toolbar_title));
		toolbarTitle.setText("Share Video");
		toolbarTitle.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
		toolbarTitle.setTextSize(20);
		
		a((Toolbar) findViewById(R.id.main_toolbar_actionbar));
	    actionBar = d();
		actionBar.a();
		actionBar.a(true);
		this.powerManager = ((PowerManager) getSystemService(Context.POWER_SERVICE));
		// SCREEN_DIM_WAKE_LOCK keeps the screen on while the video is viewed.
		this.wakeLock = this.powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
		
	    // The same path feeds the VideoView source and, in the share action, the file Uri.
	    this.videoPath = getIntent().getStringExtra("videofilename"); // extract videopath
		this.videoUri = Uri.parse(this.videoPath);
		
		activityContext = this;
		playButton = ((Button) findViewById(R.id.btnPlayVideo));
		playButton.setOnClickListener(this.playClickListener);
		this.videoView = ((VideoView) findViewById(R.id.vvScreen));
		this.videoFrame = ((RelativeLayout) findViewById(R.id.flVideoView));
		this.videoFrame.setOnClickListener(this.playClickListener);
	
		this.startTimeText = ((TextView) findViewById(R.id.tvStartVideo));
		this.endTimeText = ((TextView) findViewById(R.id.tvEndVideo));
		this.seekBar = ((SeekBar) findViewById(R.id.sbVideo));
		this.seekBar.setOnSeekBarChangeListener(this);
		
		// Missing extras default to false and 0, so an intent without isfrommain behaves as opened
		// from the list.
		this.isFromMain = Boolean.valueOf(getIntent().getBooleanExtra("isfrommain", false));
	    this.position = getIntent().getIntExtra("position", 0);
		
	    this.videoView.setVideoPath(this.videoPath);
		this.videoView.seekTo(100);

		this.videoView.setOnErrorListener(new PlaybackErrorListener(this));
		this.videoView.setOnPreparedListener(new ViewPreparedListener(this));
		this.videoView.setOnCompletionListener(new PlaybackCompletionListener(this));
	}
  
   @Override
   public boolean onCreateOptionsMenu(Menu menu){
	getMenuInflater().inflate(R.menu.share_menu, menu);
	     return super.onCreateOptionsMenu(menu);
	}
   
   @Override
   public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId())
		{
		default:
			break;
		
		case android.R.id.home:
			if(isFromMain == true){
				finish();
				Intent intent = new Intent(this,MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
				// finish runs for both origins; the main-origin branch has already started
				// MainActivity before it.
				finish();
			break;
		
		case R.id.delete:
			
		// Playback is paused and any queued progressUpdater runs are removed from handler before
		// the dialog appears.
		if (this.videoView.isPlaying()){
				     this.videoView.pause();
				     this.handler.removeCallbacks(this.progressUpdater);
				     this.playButton.setBackgroundResource(R.drawable.btn_play);
				     isPlaying = false;
				    }
			
			// One listener instance handles both the Yes and No buttons.
			BackDialogListener listener = new BackDialogListener(this);
			
				new AlertDialog.Builder(activityContext).setMessage("Delete this Video?")
				   .setPositiveButton("Yes", listener)
				   .setNegativeButton("No", listener).show();
			
			break;
	
		case R.id.share:
			if (this.videoView.isPlaying()) {
				this.videoView.pause();
				this.handler.removeCallbacks(this.progressUpdater);
				this.playButton.setBackgroundResource(R.drawable.btn_play);
				isPlaying = false;
			}
			
			//share
			
			Intent intent = new Intent("android.intent.action.SEND");
			intent.putExtra("android.intent.extra.SUBJECT", "Video Cutter");
			intent.setType("video/*");
			intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(this.videoPath)));
			intent.putExtra("android.intent.extra.TEXT", "video");
			startActivity(Intent.createChooser(intent, "Where to Share?"));
			
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser){
	}

	@Override
	protected void onPause(){
		// Releases the lock acquired in onResume; the two calls must stay paired, since a default
		// wake lock counts acquisitions and releasing one not held throws.
		this.wakeLock.release();
		super.onPause();
	}

	public static String formatDuration(long millis){
		// Whole minutes, then leftover seconds: 125,000 ms gives 02:05, and minutes aren't capped
		// at 59, so 3,725,000 ms gives 62:05.
		return String.format("%02d:%02d",
						TimeUnit.MILLISECONDS.toMinutes(millis),
						TimeUnit.MILLISECONDS.toSeconds(millis)
								- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
	}

	@Override
	protected void onResume(){
		this.wakeLock.acquire();
		super.onResume();
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar){
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar){
		// Progress is used directly as a millisecond position for both the seek and the start-time
		// label, and the seek happens only when the touch ends, since onProgressChanged does
		// nothing while dragging.
		int i = bar.getProgress();
		this.videoView.seekTo(i);
		try {
			this.startTimeText.setText(formatDuration(i));
			return;
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Built with this activity; delete and share remove its queued runs from handler when they
	 * pause playback.
	 */
	Runnable progressUpdater = new ProgressUpdater(this);
}
