// Stand-in for the device's media provider and media scanner, which Robolectric lacks: a
// ContentProvider for MediaStore's authority "media" over SQLite, answering query, insert and
// delete with the video columns the app reads. Like the device's scanner, it adds a file when
// the app broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE. The start command and the tests register
// it with install(); the app's manifest doesn't.
package emulator;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class MediaProvider extends ContentProvider {
	private static final String TABLE = "video";
	private SQLiteDatabase db;

	/** Registers the provider under "media", and the scanner for the app's broadcasts. */
	public static void install(Context context) {
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		filter.addDataScheme("file");
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				scan(context, new File(intent.getData().getPath()));
			}
		}, filter, Context.RECEIVER_EXPORTED);
	}

	/** Adds a video file as the device's scanner does: name, folder as bucket, dates, duration. */
	public static Uri scan(Context context, File file) {
		File folder = file.getAbsoluteFile().getParentFile();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
		values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
		values.put(MediaStore.Video.Media.DURATION, durationMs(file));
		values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
		values.put(MediaStore.Video.Media.DATE_TAKEN, file.lastModified());
		values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, folder.getName());
		values.put(MediaStore.Video.Media.BUCKET_ID, folder.getPath().toLowerCase(Locale.ROOT).hashCode());
		return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	}

	/** The length that ffprobe reads, in ms; 0 where it can't read one. */
	static long durationMs(File file) {
		try {
			Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
					"-of", "default=noprint_wrappers=1:nokey=1", file.getPath()).start();
			try (BufferedReader out = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
				String line = out.readLine();
				probe.waitFor();
				return Math.round(Double.parseDouble(line.trim()) * 1000);
			}
		} catch (IOException | InterruptedException | RuntimeException e) {
			return 0;
		}
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
				+ " _display_name TEXT, duration INTEGER, date_added INTEGER, datetaken INTEGER,"
				+ " bucket_display_name TEXT, bucket_id INTEGER)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert(TABLE, null, values));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db.delete(TABLE, selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("the app updates no media rows");
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
