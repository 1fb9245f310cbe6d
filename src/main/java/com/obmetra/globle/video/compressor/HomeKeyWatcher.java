/*
 * Holds a context and an IntentFilter for the system CLOSE_SYSTEM_DIALOGS broadcast; the listener
 * and receiver fields are not set here and stay null.
 */
package com.obmetra.globle.video.compressor;

import android.content.Context;
import android.content.IntentFilter;

public final class HomeKeyWatcher {

	Context context;
	 HomePressedListener listener;
	 HomeKeyReceiver receiver;
	 IntentFilter filter;

	
	
	public HomeKeyWatcher(Context context)
	{
		this.context = context;
		this.filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
	}
	
}
