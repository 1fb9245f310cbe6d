/*
 * Shared by both promoted-app screens: read turns the bundled JSON array into VideoItem objects,
 * open fires a view intent for a link and reports whether any activity took it, and cannotOpen
 * builds the alert text used when none did.
 */
package com.obmetra.globle.video.compressor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the promoted-apps feed shipped in assets/apps.json: each app's name, description, icon
 * URL and link.
 */
final class AppFeed {
	static final String FILE = "apps.json";

	private AppFeed() {
	}

	static ArrayList read(Context context) throws IOException, JSONException {
		String text;
		// try-with-resources closes the asset stream even if reading throws; the whole file is
		// read at once as UTF-8.
		try (InputStream in = context.getAssets().open(FILE)) {
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		JSONArray apps = new JSONArray(text);
		ArrayList items = new ArrayList(apps.length());
		for (int i = 0; i < apps.length(); i++) {
			// Each entry must be an object with all four string keys; anything else throws
			// JSONException out of read instead of being skipped, while an empty array gives an
			// empty list.
			JSONObject app = apps.getJSONObject(i);
			VideoItem item = new VideoItem();
			item.setName(app.getString("name"));
			item.setDescription(app.getString("description"));
			item.setImageUrl(app.getString("imageUrl"));
			item.setLink(app.getString("link"));
			items.add(item);
		}
		return items;
	}

	/** Opens an app's link; false where no app on the device can open it. */
	static boolean open(Activity activity, String link) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	static String cannotOpen(String name) {
		return "No app on this device can open " + name + ".";
	}
}
