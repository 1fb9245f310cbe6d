/*
 * On message 0, shows selectedApps through MainActivity.showItems, but only when that list is
 * nonempty. Other codes, including 99 from RandomItemsLoadTask's failure path, do nothing.
 */
package com.obmetra.globle.video.compressor;

import android.os.Handler;
import android.os.Message;

final class MainMessageHandler extends Handler {

	final MainActivity activity;
	MainMessageHandler(MainActivity mainActivity) {
		super();
		this.activity = mainActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			case 0 :
				if (this.activity.selectedApps.size() > 0) {
					MainActivity.showItems(this.activity, this.activity.selectedApps);
				}
		}
	}
}
