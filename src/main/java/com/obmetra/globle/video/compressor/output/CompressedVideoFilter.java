/*
 * Accepts file names that start with "video compressed-" and end with the suffix given at
 * construction; null names are rejected and the directory is ignored.
 */
package com.obmetra.globle.video.compressor.output;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filename filter for compressed video names.
 */
public final class CompressedVideoFilter implements FilenameFilter {

    private final String suffix;

    public CompressedVideoFilter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // With suffix ".mp4", "video compressed-1.mp4" passes, while "video-1.mp4" fails the
        // prefix check.
        return name != null && name.startsWith("video compressed-") && name.endsWith(suffix);
    }
}
