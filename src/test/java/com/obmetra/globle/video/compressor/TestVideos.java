/*
 * Builds a three-second, 320x240, 25 fps test-pattern video in the given folder with the machine's
 * ffmpeg, encoded with libx264 at CRF 10, and returns its file.
 */
package com.obmetra.globle.video.compressor;

import java.io.File;

/** Makes small videos with ffmpeg. */
final class TestVideos {
	private TestVideos() {
	}

	static File make(File folder, String name) throws Exception {
		folder.mkdirs();
		File video = new File(folder, name);
		// The -y flag overwrites any earlier file of that name, and -nostdin keeps ffmpeg from
		// reading the test's input.
		Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-nostdin", "-y", "-f", "lavfi", "-i",
				"testsrc=duration=3:size=320x240:rate=25", "-c:v", "libx264", "-crf", "10", video.getPath())
				.inheritIO().start();
		// This waits for ffmpeg to end; a nonzero exit code throws, so the file is returned only
		// after a zero exit.
		if (ffmpeg.waitFor() != 0) {
			throw new IllegalStateException("ffmpeg failed for " + video);
		}
		return video;
	}
}
