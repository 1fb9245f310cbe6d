// Stand-in for the image loader's weak-reference memory cache: Universal Image Loader's
// WeakMemoryCache, under the short name the app uses.
package com.a.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

public final class d extends WeakMemoryCache {
}
