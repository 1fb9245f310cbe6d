// Stand-in for the image loader's configuration builder: Universal Image Loader's
// ImageLoaderConfiguration.Builder, under the short names the app uses.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class h extends ImageLoaderConfiguration.Builder {
	public h(Context context) {
		super(context);
	}

	public h a(MemoryCache memoryCache) {
		memoryCache(memoryCache);
		return this;
	}

	public h a(d_2 options) {
		defaultDisplayImageOptions(options.options);
		return this;
	}

	public g a() {
		return new g(build());
	}
}
