// Stand-in for the image loader's display-options builder, under the short names the app uses:
// h caches in memory, i caches on disk, q is the displayer. a() builds Universal Image Loader's
// DisplayImageOptions from them.
package com.a.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public final class e_2 {
	public boolean h;
	public boolean i;
	public BitmapDisplayer q;
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	public e_2 a(Bitmap.Config config) {
		builder.bitmapConfig(config);
		return this;
	}

	public d_2 a() {
		builder.cacheInMemory(h).cacheOnDisk(i);
		if (q != null) {
			builder.displayer(q);
		}
		return new d_2(builder.build());
	}
}
