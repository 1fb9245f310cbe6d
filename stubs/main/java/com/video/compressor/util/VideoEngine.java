// Stand-in for the ffmpeg library the app calls: it runs the given command line (its first
// element is "ffmpeg") with the machine's ffmpeg and returns when it ends.
package com.video.compressor.util;

import java.io.IOException;

public final class VideoEngine {
	private VideoEngine() {
	}

	/** Runs ffmpeg with the given arguments; returns its exit code. */
	public static int compress(String[] command) {
		try {
			Process process = new ProcessBuilder(command)
					.redirectErrorStream(true)
					.redirectOutput(ProcessBuilder.Redirect.DISCARD)
					.start();
			return process.waitFor();
		} catch (IOException | InterruptedException e) {
			throw new IllegalStateException("ffmpeg did not run", e);
		}
	}
}
