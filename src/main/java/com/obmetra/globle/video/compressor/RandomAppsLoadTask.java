/*
 * Builds a random ordering of ExitActivity's app list in the background. After readAppList fills
 * appList, indexes are drawn with replacement. Each index not yet in pickedIndexes is recorded and
 * its item appended to shuffledApps, while repeated indexes are drawn again. Message 0 then goes
 * to the activity's handler, or 99 on any exception.
 */
package com.obmetra.globle.video.compressor;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

final class RandomAppsLoadTask extends AsyncTask{

	final ExitActivity activity;
	
	RandomAppsLoadTask(ExitActivity exitActivity) {
		this.activity = exitActivity;
	}

	private Void loadRandomApps() {
		int i = 0;
		try {
			
			// appList is read only after ExitActivity.readAppList returns.
			ExitActivity.readAppList(this.activity);
			// With an empty list the shuffle is skipped, shuffledApps keeps its previous value,
			// and message 0 is still sent.
			if (this.activity.appList.size() > 0) {
				Random random = new Random();
				
				this.activity.shuffledApps = new ArrayList(this.activity.appList.size());
				this.activity.pickedIndexes = new ArrayList(this.activity.appList.size());
				// pick every item once, in random order
				while (i < this.activity.appList.size()) {
					int rand = random.nextInt(this.activity.appList.size());
					if (this.activity.pickedIndexes.contains(rand)) {
						if (!this.activity.pickedIndexes.contains(rand)) {
							this.activity.pickedIndexes.add(rand);
							VideoItem item = (VideoItem) this.activity.appList.get(rand);
							this.activity.shuffledApps.add(item);
						}
					} else {
						this.activity.pickedIndexes.add(rand);
						VideoItem item = (VideoItem) this.activity.appList
								.get(rand);
						this.activity.shuffledApps.add(item);
						// i counts only accepted draws. For three items, the draws 2, 2, 0, 1 give
						// shuffledApps as items 2, 0, 1.
						i++;
					}
				}

			}
			this.activity.handler.sendMessage(this.activity.handler.obtainMessage(0));
		} catch (Exception exception) {
			// Any exception, including one from readAppList, reports message 99 instead.
			this.activity.handler.sendMessage(this.activity.handler
					.obtainMessage(99));
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadRandomApps();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
