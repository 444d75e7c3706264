/*
 * Rewrites remote video URLs to local proxy URLs so playback goes through an on-disk cache. One
 * HttpProxyCacheServer is created on the first getProxyUrl call, using a cache directory from
 * FileUtils and a 512 MB limit, and is kept from then on. release only unregisters the listener;
 * the server itself is not stopped.
 */
package com.cylebex.lanmei.video;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.utils.FileUtils;

import java.io.File;

public class VideoCacheManager implements CacheListener {

    private static VideoCacheManager sInstance;

    private HttpProxyCacheServer mVideoHttpProxyCache;

    private VideoCacheManager() {

    }

    public static VideoCacheManager get() {
        if (sInstance == null) {
            sInstance = new VideoCacheManager();
        }

        return sInstance;
    }

    public String getProxyUrl(String url) {
        if (mVideoHttpProxyCache == null) {
            mVideoHttpProxyCache = newProxy();
        }

        if (url.startsWith("http") && !url.contains("127.0.0.1") && !url.contains(".m3u8")) {
            // Passing true lets the library return a local file URI once the video is fully
            // cached.
            String proxyUrl = mVideoHttpProxyCache.getProxyUrl(url, true);
            // Registered for each original URL; release removes this listener from all of them.
            mVideoHttpProxyCache.registerCacheListener(this, url);
            url = proxyUrl;
        }

        return url;
    }

    public void release() {
        try {
            if (mVideoHttpProxyCache != null) {
                mVideoHttpProxyCache.unregisterCacheListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HttpProxyCacheServer newProxy() {
        BlueberryApp app = BlueberryApp.get();
        File cacheDir = FileUtils.getVideoCacheDir(app);
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(app);
        builder.cacheDirectory(cacheDir);
        // 1024 * 1024 * 512 = 536,870,912 bytes, which is 512 MB.
        builder.maxCacheSize(1024 * 1024 * 512);
        return builder.build();
    }

    /**
     * Cache progress is ignored; the listener exists only so it can be registered.
     */
    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {

    }
}
