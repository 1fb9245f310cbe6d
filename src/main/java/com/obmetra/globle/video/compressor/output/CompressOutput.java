package com.obmetra.globle.video.compressor.output;

import java.io.File;

/**
 * Shared holder for the output folder and its path.
 */
public final class CompressOutput {
    /**
     * Static, so one value is shared process-wide and each assignment replaces the last.
     */
    public static File outputFolder;
    public static String outputFolderPath;
}
