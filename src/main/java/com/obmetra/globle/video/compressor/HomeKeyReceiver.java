package com.obmetra.globle.video.compressor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the watcher's listener when the system closes its dialogs because home was pressed.
 */
final class HomeKeyReceiver extends BroadcastReceiver {
	final HomeKeyWatcher watcher;

	HomeKeyReceiver(HomeKeyWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("homekey".equals(intent.getStringExtra("reason"))) {
			watcher.listener.onHomePressed();
		}
	}
}
