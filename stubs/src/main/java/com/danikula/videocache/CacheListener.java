// Stand-in for the AndroidVideoCache library (not served): only the members this app calls.
package com.danikula.videocache;

import java.io.File;

/**
 * Told how much of a URL is cached. This stand-in caches nothing, so it is never called.
 */
public interface CacheListener {

    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
