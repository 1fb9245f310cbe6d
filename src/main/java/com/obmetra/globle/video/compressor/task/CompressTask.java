package com.obmetra.globle.video.compressor.task;

/**
 * Holds a path together with its offsets.
 */
public final class CompressTask {

    public String path;
    /**
     * Offsets default to zero; nothing here keeps start at or below end.
     */
    public int startOffset = 0;
    public int endOffset = 0;
    private int attempts = 0;

}
