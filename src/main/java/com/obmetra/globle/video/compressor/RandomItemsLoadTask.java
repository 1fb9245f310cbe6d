/*
 * Picks up to two distinct random entries of MainActivity's app list into selectedApps in the
 * background. It then posts message 0 to the activity's handler, or 99 on any exception.
 */
package com.obmetra.globle.video.compressor;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

final class RandomItemsLoadTask extends AsyncTask {

	final MainActivity activity;
	
	RandomItemsLoadTask(MainActivity mainActivity) {
		
		this.activity = mainActivity;
	}

	private Void loadRandomItems() {
		
		try {
			MainActivity.readAppList(this.activity);
			if (activity.appList.size() > 0) {
				Random random = new Random();
				activity.selectedApps = new ArrayList(2);
				activity.pickedIndexes = new ArrayList(2);
				// pick up to two distinct random items
				int i = 0;
				// The bound is min(2, size), so a one-item list yields a single pick instead of
				// redrawing forever. Repeated indexes are drawn again without advancing i.
				while (i < Math.min(2, activity.appList.size())) {
					int rand = random.nextInt(activity.appList.size());
					if (activity.pickedIndexes.contains(rand)) {
						if (!activity.pickedIndexes.contains(rand)) {
							activity.pickedIndexes.add(rand);
							VideoItem itemSet = (VideoItem) activity.appList.get(rand);
							activity.selectedApps.add(itemSet);
						}

					} else {
						activity.pickedIndexes.add(rand);
						VideoItem itemSet = (VideoItem) activity.appList.get(rand);
							
						activity.selectedApps.add(itemSet);
						i++;
					}
		        }
		    }
		    // With an empty appList, selectedApps is not reassigned before this message goes out.
		    activity.handler.sendMessage(activity.handler.obtainMessage(0));
		} catch (Exception e) {
			activity.handler.sendMessage(activity.handler.obtainMessage(99));
		}
		return null;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return loadRandomItems();
	}
    
    @Override
    protected void onPreExecute() {
    	super.onPreExecute();
    
   }
}
