/*
 * Compresses the video at trimSettings.path with ffmpeg, then hands the result to ViewActivity.
 * The constructor shows a non-cancelable progress dialog. doInBackground picks a free name under
 * "Compressor Video" on external storage and stores it in activity.outputPath, with the folder
 * kept in CompressOutput's static fields. It then runs VideoEngine.compress. onPostExecute asks
 * the media scanner to index the new file, closes the dialog, opens ViewActivity, and ends the
 * process with System.exit(0).
 */
package com.obmetra.globle.video.compressor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.video.compressor.util.VideoEngine;
import com.obmetra.globle.video.compressor.output.CompressOutput;
import com.obmetra.globle.video.compressor.output.CompressedVideoFilter;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@SuppressLint("NewApi")
final class VideoCompressTask extends AsyncTask {

	final ViewVideo activity;
	String sourcePath;
	
	/**
	 * The dialog appears as soon as the task object is built, before execute is called.
	 */
	public VideoCompressTask(ViewVideo viewVideo) {
		this.activity = viewVideo;
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Compressing Video...");
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}
    
    /**
     * Runs off the UI thread: picks an unused output name, then has ffmpeg re-encode video with
     * libx264 at ViewVideo.quality, copy audio as is, and overwrite (-y) any file at that path.
     */
    protected final Object doInBackground(Object[] params) 
    {

        								////////////////////////
       									// FFMPEG Compression //
        								////////////////////////

        sourcePath =  activity.trimSettings.path;

        int i = 0;

        String filename = new File(sourcePath).getAbsoluteFile().getName();

       
            CompressOutput.outputFolder = new File(Environment
                    .getExternalStorageDirectory() + "/Compressor Video");

            if (!CompressOutput.outputFolder.exists()) {
                CompressOutput.outputFolder.mkdir();
            }

            CompressOutput.outputFolderPath = CompressOutput.outputFolder.toString();

            // compressedNames holds the folder entries that CompressedVideoFilter accepts for this
            // source name; the loop below only tests names against them.
            String[] compressedNames = new File(Environment
                    .getExternalStorageDirectory()
                    + "/Compressor Video").getAbsoluteFile().list(
                    new CompressedVideoFilter(filename));

            List<String> compressedNameList = Arrays.asList(compressedNames);

            while (true) {
                // For source clip.mp4, the first candidate is "video compressed-000-clip.mp4". If
                // that name is listed, i becomes 1 and "video compressed-001-clip.mp4" is tried
                // next. Past 999, %03d widens to four digits.
                String outputVideoName = "video compressed-"
                        + String.format("%03d", i) + "-" + filename;

                if (!compressedNameList.contains(outputVideoName)) {
                    File outputVideo = new File(Environment
                            .getExternalStorageDirectory()
                            + "/Compressor Video", outputVideoName);

                    activity.outputPath = outputVideo.getPath();
                    break;
                }

                i++;
            }
     

        // FFMPEG VideoEngine CALL

        VideoEngine.compress(new String[] { "ffmpeg", "-y", "-i", sourcePath,
                "-vcodec", "libx264", "-crf", "" + ViewVideo.quality, "-acodec", "copy", "-preset",
                "veryfast", activity.outputPath });
        
        return null;
    }

    protected final void onProgressUpdate(Object[] values) {
    }

    protected final void onPostExecute(Object result) 
    {
        // The scan broadcast makes the new file visible to media apps without waiting for a full
        // rescan.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(activity.outputPath)));
        activity.sendBroadcast(intent);

        activity.progressDialog.dismiss();
        
        Intent openVideoPlayer = new Intent(activity, ViewActivity.class);
        openVideoPlayer.putExtra("videofilename", activity.outputPath);
        openVideoPlayer.putExtra("isfrommain", true);
        // start in a new task and clear the activities above the target
        openVideoPlayer.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(openVideoPlayer);

        System.exit(0);
    }

}
