/*
 * Sends message 0 to its ProgressHandler only when none is scheduled. It sets the shared flag, so
 * repeated runs collapse into one pending message.
 */
package com.obmetra.globle.video.compressor;

final class ProgressRunnable implements Runnable {
	final ProgressHandler handler;
	
	 ProgressRunnable(ProgressHandler progressHandler) {
		this.handler = progressHandler;
	}
    
    public final void run() {
        if (!this.handler.scheduled) {
            this.handler.scheduled = true;
            this.handler.sendEmptyMessage(0);
        }

    }
}
