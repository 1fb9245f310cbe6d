// Stand-in for the image loader's display options: Universal Image Loader's
// DisplayImageOptions, under the short name the app uses.
package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {
	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
