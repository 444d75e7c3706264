/*
 * Keeps one shared gift catalogue in memory and makes sure each animated gift's frame images exist
 * on disk. setGiftList stores the server's gift list, turns numeric animation codes into names and
 * prefetches each icon, and getGift looks entries up by id. load remembers the GiftConfig list
 * and, on a TaskScheduler thread, runs download(GiftConfig) for each entry. That method and
 * download(VideoGiftInfo, listener) fetch a zip to a ".zip.download" file, rename it to ".zip" and
 * unzip it next to itself. A gift counts as ready only when its folder holds exactly img_num
 * entries, and getGiftFilePath builds the frame paths inside that folder.
 */
package com.cylebex.lanmei.videochat.gift;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.taskscheduler.Task;
import com.norveza.beyond.taskscheduler.TaskScheduler;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IResult;
import com.facebook.fresco.helper.utils.StreamTool;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.common.model.GiftConfig;
import com.cylebex.lanmei.network.okhttp.OKDownload;
import com.cylebex.lanmei.network.okhttp.listener.SimpleDownloadListener;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.videochat.model.LuckyWheelInfo;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class LiveGiftDataManager {

    /**
     * Created lazily by get(); every caller shares this instance and the lists it holds.
     */
    private static LiveGiftDataManager sInstance;

    /**
     * Replaced only by a non-empty list in setGiftList and set to null by release; getGift and
     * getGiftSize treat null as an empty catalogue.
     */
    private ArrayList<VideoGiftInfo> mGiftList;
    /**
     * Set by load and read later by download(VideoGiftInfo, listener) to find a gift's url and md5
     * by gift_name_en; it stays null until load has run.
     */
    private ArrayList<GiftConfig> mGiftConfig;

    private LiveGiftDataManager() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static LiveGiftDataManager get() {
        if (sInstance == null) {
            synchronized (LiveGiftDataManager.class) {
                if (sInstance == null) {
                    sInstance = new LiveGiftDataManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Linear scan that returns the first entry with a matching id, or null when the list is unset
     * or nothing matches. When setGiftList ran with notice true, getGift(10000000) returns the
     * appended notice entry.
     */
    public VideoGiftInfo getGift(int gift_id) {
        if (mGiftList != null) {
            int size = mGiftList.size();
            for (int i = 0; i < size; i++) {
                VideoGiftInfo info = mGiftList.get(i);
                if (gift_id == info.gift_id) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Returns the stored list itself, so changes made by a caller, or the clear in release, show
     * up on both sides.
     */
    public ArrayList<VideoGiftInfo> getGiftList() {
        return mGiftList;
    }

    public int getGiftSize() {
        return mGiftList != null ? mGiftList.size() : 0;
    }

    /**
     * A null or empty list is ignored and the previous catalogue stays. A non-empty list is stored
     * as is and then changed in place: animateType is overwritten for the mapped codes, and a
     * notice entry may be appended.
     */
    public void setGiftList(ArrayList<VideoGiftInfo> list, boolean notice) {
        if (list == null || list.size() == 0) {
            return;
        }

        mGiftList = list;

        if (mGiftList.size() > 0) {
            int size = mGiftList.size();
            for (int i = 0; i < size; i++) {
                VideoGiftInfo info = mGiftList.get(i);
                // Codes without a branch here, such as 0, 7, 8 or 9, keep whatever animateType the
                // entry already had.
                if (info.gift_animate_type == 1) {
                    info.animateType = "box";
                } else if (info.gift_animate_type == 2) {
                    info.animateType = "blue_lover";
                } else if (info.gift_animate_type == 3) {
                    info.animateType = "heart";
                } else if (info.gift_animate_type == 4) {
                    info.animateType = "kiss";
                } else if (info.gift_animate_type == 5) {
                    info.animateType = "chest";
                } else if (info.gift_animate_type == 6) {
                    info.animateType = "car";
                } else if (info.gift_animate_type == 10) {
                    info.animateType = "plane";
                } else if (info.gift_animate_type == 11) {
                    info.animateType = "love_520";
                } else if (info.gift_animate_type == 12) {
                    info.animateType = "love_1314";
                } else if (info.gift_animate_type == 13) {
                    info.animateType = "luck_fireworks";
                } else if (info.gift_animate_type == 14) {
                    info.animateType = "around_the_world";
                } else if (info.gift_animate_type == 15) {
                    info.animateType = "spacewalk";
                } else if (info.gift_animate_type == 16) {
                    info.animateType = "luxury_yacht";
                } else if (info.gift_animate_type == 17) {
                    info.animateType = "through_cloud_rocket";
                }

                // The icon is prefetched for every entry, whatever its animation code.
                Phoenix.prefetchToDiskCache(info.gift_url);
            }
        }
        // The notice entry is added after the loop, so it is always last and gets no animateType
        // mapping or prefetch.
        if (notice) {
            VideoGiftInfo module = new VideoGiftInfo();
            module.gift_id = 10000000;
            module.animateType = "notice";

            mGiftList.add(module);
        }
    }

    /**
     * Returns true for codes 2, 3, 6 and 10 through 17, and false for 1, 4, 5 and any other code.
     * For example, code 4 ("kiss") gives false and code 6 ("car") gives true. giftInfo must not be
     * null.
     */
    public boolean check(VideoGiftInfo giftInfo) {
        boolean result = false;
        if (giftInfo.gift_animate_type == 2
                || giftInfo.gift_animate_type == 3
                || giftInfo.gift_animate_type == 6
                || giftInfo.gift_animate_type == 10
                || giftInfo.gift_animate_type == 11
                || giftInfo.gift_animate_type == 12
                || giftInfo.gift_animate_type == 13
                || giftInfo.gift_animate_type == 14
                || giftInfo.gift_animate_type == 15
                || giftInfo.gift_animate_type == 16
                || giftInfo.gift_animate_type == 17) {
            result = true;
        }
        return result;
    }

    /**
     * Clears the list in place before dropping it, so a reference taken earlier from getGiftList
     * is emptied too; getGift returns null until setGiftList runs again.
     */
    public void release() {
        if (mGiftList != null) {
            mGiftList.clear();
            mGiftList = null;
        }
    }

    /**
     * For each wheel slot, a "gift" slot resolves its gift through this catalogue and loads
     * gift_url, and a "turth" slot loads its own icon. The bitmap is stored on the slot when the
     * loader calls back, so it may not be set yet when this method returns. Other actions, gifts
     * missing from the catalogue and empty urls are skipped. gift_info must be non-null for "gift"
     * slots.
     */
    public void download(ArrayList<LuckyWheelInfo> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            final LuckyWheelInfo luckyWheelInfo = dataList.get(i);
            if ("gift".equals(luckyWheelInfo.action)) {
                VideoGiftInfo giftInfo = LiveGiftDataManager.get().getGift(luckyWheelInfo.gift_info.gift_id);
                if (giftInfo == null || TextUtils.isEmpty(giftInfo.gift_url)) {
                    continue;
                }

                Phoenix.with(BlueberryApp.get())
                        .setUrl(giftInfo.gift_url)
                        .setResult(new IResult<Bitmap>() {
                            @Override
                            public void onResult(Bitmap bitmap) {
                                luckyWheelInfo.bitmap = bitmap;
                            }
                        })
                        .load();
            } else if ("turth".equals(luckyWheelInfo.action)) {
                if (!TextUtils.isEmpty(luckyWheelInfo.icon)) {
                    Phoenix.with(BlueberryApp.get())
                            .setUrl(luckyWheelInfo.icon)
                            .setResult(new IResult<Bitmap>() {
                                @Override
                                public void onResult(Bitmap bitmap) {
                                    luckyWheelInfo.bitmap = bitmap;
                                }
                            })
                            .load();
                }
            }
        }
    }

    /**
     * The list reference is stored before the task starts, so download(VideoGiftInfo, listener)
     * can find configs right away. A null list would fail inside the background task at size().
     */
    public void load(ArrayList<GiftConfig> giftConfigList) {
        mGiftConfig = giftConfigList;

        /* 异步下载压缩文件，并解压到指定文件夹 */
        TaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                MLog.e("mGiftConfig.size() = " + mGiftConfig.size());
                // Entries are processed one after another on the same background task; each
                // download started there runs on its own.
                for (GiftConfig giftConfig : mGiftConfig) {
                    download(giftConfig);
                }
            }
        });
    }

    /**
     * The background step tries the cheap path first. If the zip is already present, it unzips it
     * and returns true when the folder is complete. Otherwise it deletes any partial file and
     * returns false. onSuccess then reports onComplete, or finds this gift's config from load by
     * gift_name_en and starts download2. When no config matches, it reports onError.
     */
    public void download(final VideoGiftInfo giftConfig, final OnCompleteListener listener) {
        TaskScheduler.execute(new Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws InterruptedException {
                String zipPath = FileUtils.getGiftDirectory(BlueberryApp.get()) + giftConfig.gift_name_en + ".zip";
                MLog.i("zipPath = " + zipPath);
                File zipFile = new File(zipPath);
                if (zipFile.exists()) {
                    /* 存在压缩文件，解压 */
                    MLog.i("==>zipFile.exists()");
                    unzipFile(zipPath);
                    // If the unzipped folder is still short of img_num files, the code falls
                    // through and a fresh download follows.
                    if (hasComplete(giftConfig)) {
                        return true;
                    }
                }

                String downloadPath = zipPath + ".download";
                MLog.i("downloadPath = " + downloadPath);

                File downloadFile = new File(downloadPath);
                if (downloadFile.exists()) {
                    boolean result = downloadFile.delete();
                    MLog.i("downloadFile result = " + result);
                }
                return false;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                MLog.i("result = " + aBoolean);
                if (aBoolean) {
                    /* 文件夹存在 */
                    if (listener != null) {
                        listener.onComplete();
                    }
                } else {
                    /* 没有下载过 */
                    boolean findGift = false;
                    if (mGiftConfig != null && mGiftConfig.size() > 0) {
                        for (GiftConfig config : mGiftConfig) {
                            if (TextUtils.equals(giftConfig.gift_name_en, config.gift_name_en)) {
                                findGift = true;
                                // url and md5 are copied onto the caller's object, so download2
                                // reads them straight from giftConfig.
                                giftConfig.url = config.url;
                                giftConfig.md5 = config.md5;
                                break;
                            }
                        }
                    }

                    MLog.i("findGift = " + findGift);
                    if (findGift) {
                        download2(giftConfig, listener);
                    } else {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                }
            }
        });
    }

    /**
     * The download writes to a ".download" name so that an unfinished file is never taken for a
     * finished zip. For example, ".../rose.zip.download" is renamed to ".../rose.zip", unzipped,
     * and then ".../rose" is checked by hasComplete.
     */
    private void download2(final VideoGiftInfo giftConfig, final OnCompleteListener listener) {
        String downloadPath = FileUtils.getGiftDirectory(BlueberryApp.get()) + giftConfig.gift_name_en + ".zip.download";
        MLog.i("downloadPath = " + downloadPath);

        OKDownload okDownload = new OKDownload(giftConfig.url, downloadPath, new SimpleDownloadListener() {
            @Override
            public void onSuccess(String path) {
                String giftFilePath = rename(path);
                if (giftFilePath != null) {
                    MLog.i("giftFilePath = " + giftFilePath);
                    unzipFile(giftFilePath);

                    // onComplete is called only when the unzipped folder holds exactly img_num
                    // files, otherwise onError. Both go through runOnUIThread so they never run on
                    // the download callback.
                    if (hasComplete(giftConfig)) {
                        TaskScheduler.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onComplete();
                                }
                            }
                        });
                        return;
                    }
                }
                // A failed rename or a folder with the wrong file count reuses the failure path,
                // so the listener gets onError; the exception passed here is null.
                onFailure(null);
            }

            @Override
            public void onFailure(IOException e) {
                TaskScheduler.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
            }
        });
        okDownload.execute();
    }

    /**
     * Fire-and-forget version with no listener, used by load. It returns early when the folder
     * already has img_num entries. It unzips an existing zip and returns without checking the
     * count or downloading again. Otherwise it clears any partial file and downloads again. Only
     * onSuccess is overridden, so a failed download leaves nothing behind to retry until the next
     * call.
     */
    public void download(final GiftConfig giftConfig) {
        String filePath = FileUtils.getGiftDirectory(BlueberryApp.get()) + giftConfig.gift_name_en;

        MLog.i("filePath = " + filePath);

        File file = new File(filePath);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                MLog.i("files.length = " + files.length + "\t giftConfig.img_num = " + giftConfig.img_num);
                if (files != null && files.length == giftConfig.img_num) {
                    /* 解压成功 */
                    MLog.e(giftConfig.gift_name_en + "-->已存在");
                    return;
                }
            }
        }

        String zipPath = filePath + ".zip";
        MLog.i("zipPath = " + zipPath);
        File zipFile = new File(zipPath);
        if (zipFile.exists()) {
            /* 存在压缩文件，解压 */
            MLog.i("==>zipFile.exists()");
            unzipFile(zipPath);
            return;
        }

        /* 下载中创建 */
        String downloadPath = zipPath + ".download";
        MLog.i("downloadPath = " + downloadPath);

        File downloadFile = new File(downloadPath);
        // A leftover partial file is removed first, so the new download starts from an empty
        // target.
        if (downloadFile.exists()) {
            boolean result = downloadFile.delete();
            MLog.i("downloadFile result = " + result);
        }

        OKDownload okDownload = new OKDownload(giftConfig.url, downloadPath, new SimpleDownloadListener() {
            @Override
            public void onSuccess(String path) {
                String giftFilePath = rename(path);
                if (giftFilePath != null) {
                    MLog.i("giftFilePath = " + giftFilePath);
                    unzipFile(giftFilePath);
                }
            }
        });
        okDownload.execute();
    }

    /**
     * Drops everything after the last dot, e.g. ".../heart.zip.download" becomes ".../heart.zip".
     * Returns null if the file is missing or the rename fails. It relies on the path containing a
     * dot, which the ".download" paths built in this class always do.
     */
    private String rename(String path) {
        String newPath = null;
        File file = new File(path);
        if (file.exists()) {
            int index = path.lastIndexOf(".");
            newPath = path.substring(0, index);
            boolean result = file.renameTo(new File(newPath));
            if (result) {
                return newPath;
            } else {
                newPath = null;
            }
        }
        return newPath;
    }

    /**
     * Extracts entries relative to the zip's own parent directory, so the gift folder's name comes
     * from the entry paths inside the archive. On an IOException the zip is deleted so that the
     * next attempt downloads it again; files already extracted stay.
     */
    private void unzipFile(String giftFilePath) {
        try {
            File file = new File(giftFilePath);
            if (file.exists()) {
                String parentPath = file.getParent() + "/";
                MLog.e("gift path:" + parentPath);
                // The canonical parent plus separator is the prefix that every extracted path must
                // keep.
                String canonicalParentPath = new File(parentPath).getCanonicalPath() + File.separator;
                ZipFile zipFile = new ZipFile(giftFilePath);
                try {

                Enumeration<?> enumeration = zipFile.entries();
                while (enumeration.hasMoreElements()) {
                    ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();
                    String name = zipEntry.getName();
                    // The test checks the whole entry path, so anything nested under macOS
                    // metadata folders is skipped as well.
                    if (name.contains("__MACOSX") || name.contains(".DS_Store")) {
                        continue;
                    }
                    String gbkPath = parentPath + name;
                    MLog.i("gbkPath = " + gbkPath);
                    // An entry whose resolved path leaves the parent directory, for example one
                    // named "../x.png", is skipped rather than written.
                    if (!new File(gbkPath).getCanonicalPath().startsWith(canonicalParentPath)) {
                        continue;
                    }
                    if (zipEntry.isDirectory()) {
                        /* 文件夹 */
                        File zipFile2 = new File(gbkPath);
                        if (!zipFile2.exists()) {
                            zipFile2.mkdirs();
                        }
                    } else {
                        /* 文件 */
                        byte[] buffer = StreamTool.read(zipFile.getInputStream(zipEntry));
                        // Each entry is read fully into memory and then written out in one call.
                        StreamTool.write(gbkPath, buffer);
                    }
                }
                } finally {
                    zipFile.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            new File(giftFilePath).delete();
        }
    }

    /**
     * Counts the direct children of the gift folder, subfolders included, and reports true only
     * when that count equals img_num. A missing or empty folder gives false, so an img_num of 0
     * never counts as complete.
     */
    public boolean hasComplete(VideoGiftInfo giftConfig) {
        boolean hasComplete = false;
        String filePath = FileUtils.getGiftDirectory(BlueberryApp.get()) + giftConfig.gift_name_en;
        MLog.i("filePath = " + filePath);
        File file = new File(filePath);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                MLog.i("files.length = " + files.length + "\t giftConfig.img_num = " + giftConfig.img_num);
                if (files != null && files.length == giftConfig.img_num) {
                    /* 解压成功 */
                    hasComplete = true;
                }
            }
        }
        return hasComplete;
    }

    /**
     * Pads the index to five digits for values below 1000. For example, 7 gives "rose_00007", 42
     * gives "rose_00042" and 123 gives "rose_00123". 1000 gives "rose_001000", and a negative
     * index falls into the first branch, so -3 gives "rose_0000-3".
     */
    public String getGiftName(String gift_name_en, int i) {
        String result = null;
        if (i < 10) {
            result = String.format(Locale.getDefault(), "%s_0000%d", gift_name_en, i);
        } else if (i < 100) {
            result = String.format(Locale.getDefault(), "%s_000%d", gift_name_en, i);
        } else {
            result = String.format(Locale.getDefault(), "%s_00%d", gift_name_en, i);
        }
        return result;
    }

    /**
     * Uses the same padding as getGiftName and adds ".png", placing the file in the gift's folder:
     * ("rose", 5) gives the gift directory + "rose/rose_00005.png". These names must match the
     * file names inside the downloaded archive.
     */
    public String getGiftFilePath(String gift_name_en, int i) {
        String result = null;
        if (i < 10) {
            result = String.format(Locale.getDefault(), "_0000%d.png", i);
        } else if (i < 100) {
            result = String.format(Locale.getDefault(), "_000%d.png", i);
        } else {
            result = String.format(Locale.getDefault(), "_00%d.png", i);
        }

        result = FileUtils.getGiftDirectory(BlueberryApp.get()) + gift_name_en + "/" + gift_name_en + result;
        return result;
    }

    /**
     * Used only by download(VideoGiftInfo, listener). onComplete means the folder holds img_num
     * entries. onError means no config matched, or the download, rename or unzip did not produce a
     * complete folder.
     */
    public interface OnCompleteListener {
        void onComplete();

        void onError();
    }
}
