// Stand-in for the image loader's configuration: Universal Image Loader's
// ImageLoaderConfiguration, under the short name the app uses.
package com.a.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class g {
	final ImageLoaderConfiguration configuration;

	g(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
