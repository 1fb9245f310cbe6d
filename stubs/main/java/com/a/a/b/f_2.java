// Stand-in for the image loader under the short name the app uses: it hands on to
// Universal Image Loader's ImageLoader.
package com.a.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

public class f_2 extends ImageLoader {
	private static volatile f_2 instance;

	protected f_2() {
	}

	/** The one loader. */
	public static f_2 a() {
		if (instance == null) {
			synchronized (f_2.class) {
				if (instance == null) {
					instance = new f_2();
				}
			}
		}
		return instance;
	}

	/** Sets the loader up; a second call keeps the first configuration. */
	public void a(g configuration) {
		init(configuration.configuration);
	}
}
