package com.obmetra.globle.video.compressor.output;

import java.io.File;

/**
 * Shared holder for an output file reference and its name.
 */
public final class CompressOutput {
    /**
     * Static, so one value is shared process-wide and each assignment replaces the last.
     */
    public static File outputFile;
    public static String outputName;
}
