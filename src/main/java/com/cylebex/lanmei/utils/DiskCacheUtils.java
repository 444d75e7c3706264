/*
 * Wraps a single DiskLruCache, opened in the app cache directory with a 50 MB limit, as a
 * process-wide singleton. Callers get the instance through get(Context), which opens the cache on
 * first use and again whenever an earlier open left no cache. Objects are written with
 * Util.writeObject and read with Util.readObject under keys mapped by Util.toMd5Key, so put, get
 * and remove must use the same key string. The remaining methods pass size, directory, limit,
 * deletion, flushing and closing straight through to the cache.
 */
package com.cylebex.lanmei.utils;

import android.content.Context;

import com.norveza.beyond.diskcache.DiskLruCache;
import com.norveza.beyond.diskcache.Util;

import java.io.File;
import java.io.IOException;

/**
 * 磁盘缓存工具类
 */
public class DiskCacheUtils {

    // 设置磁盘缓存空间大小：50M
    private static final int MAX_SIZE = 50;

    // 磁盘缓存对象
    private DiskLruCache mDiskLruCache;

    /**
     * If open throws, mDiskLruCache stays null until the next get(Context) tries the open again.
     * Until then put, get and remove swallow the NullPointerException, while size, getDirectory
     * and the other accessors throw it to the caller.
     */
    private DiskCacheUtils(Context context) {
        // 打开一个磁盘缓存对象
        if (mDiskLruCache == null) {
            try {
                mDiskLruCache = DiskLruCache.open(
                        FileUtils.getCacheDirectory(context),
                        Util.getAppVersion(context),
                        1,
                        MAX_SIZE * 1024L * 1024L);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * volatile makes a fully constructed instance visible to threads that skip the lock in
     * get(Context).
     */
    private static volatile DiskCacheUtils sInstance;

    public static DiskCacheUtils get(Context context) {
        if (sInstance == null || sInstance.mDiskLruCache == null) {
            synchronized (DiskCacheUtils.class) {
                // Checked again under the lock so two threads that both pass the first check open
                // the cache only once; only the application context is kept, so the singleton
                // holds no activity.
                if (sInstance == null || sInstance.mDiskLruCache == null) {
                    sInstance = new DiskCacheUtils(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * 保存一个对象
     *
     * @param key   关键字
     * @param value 值
     */
    public void put(String key, Object value) {
        try {
            String _key = Util.toMd5Key(key);
            DiskLruCache.Editor editor = mDiskLruCache.edit(_key);
            if (editor != null) {
                // writeObject reports whether it succeeded; the entry is committed only then, and
                // otherwise abort discards the write.
                if (Util.writeObject(editor.newOutputStream(0), value)) {
                    editor.commit();
                } else {
                    editor.abort();
                }
                // Flushed after every put, whether the entry was committed or aborted.
                mDiskLruCache.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取一个对象
     *
     * @param key 关键字
     * @param <T> 指定获取的对象的类型
     */
    public <T> T get(String key) {
        try {
            String _key = Util.toMd5Key(key);
            DiskLruCache.Snapshot snapshot = mDiskLruCache.get(_key);
            if (snapshot != null) {
                // The cast is unchecked because T is erased, so a wrong type throws
                // ClassCastException at the caller's assignment, outside this try block.
                return (T) Util.readObject(snapshot.getInputStream(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前目录的大小
     *
     * @return 返回大小，字节为单位
     */
    public long size() {
        return mDiskLruCache.size();
    }

    /**
     * 获取缓存目录。
     *
     * @return 返回磁盘缓存目录
     */
    public File getDirectory() {
        return mDiskLruCache.getDirectory();
    }

    /**
     * 获取该缓存的最大值。
     *
     * @return 返回最大空间，字节为单位
     */
    public long getMaxSize() {
        return mDiskLruCache.getMaxSize();
    }

    /**
     * 设置缓存的最大值。
     *
     * @param maxSize 缓存的最大值，M为单位
     */
    public void setMaxSize(int maxSize) {
        // Computed in int: 50 gives 52,428,800 bytes, and products from 2048 upward no longer fit
        // in an int.
        mDiskLruCache.setMaxSize(maxSize * 1024 * 1024);
    }

    /**
     * 删除关键字对应的值
     *
     * @param key 关键字
     */
    public boolean remove(String key) {
        try {
            String _key = Util.toMd5Key(key);
            // Only IOException is caught here, so any other exception from the cache reaches the
            // caller.
            return mDiskLruCache.remove(_key);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除磁盘所有缓存内容
     */
    public void delete() {
        try {
            mDiskLruCache.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将内存中的缓存操作日志记录刷入到日志文件。
     */
    public void flush() {
        try {
            mDiskLruCache.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭该缓存。
     */
    public void close() {
        try {
            mDiskLruCache.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断缓存是否关闭
     *
     * @return 如果缓存已经关闭，返回true，否则返回false
     */
    public boolean isClosed() {
        return mDiskLruCache.isClosed();
    }
}
