// Stand-in for the AndroidVideoCache library (not served): only the members this app calls.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

/**
 * No proxy and no cache here: getProxyUrl hands back the original URL, so the player streams it
 * directly.
 */
public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        return url;
    }

    /**
     * Nothing is cached, so the listener is never called.
     */
    public void registerCacheListener(CacheListener listener, String url) {
    }

    public void unregisterCacheListener(CacheListener listener) {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        /**
         * Ignored: nothing is written.
         */
        public Builder cacheDirectory(File dir) {
            return this;
        }

        /**
         * Ignored: nothing is written.
         */
        public Builder maxCacheSize(long bytes) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
