package com.cylebex.lanmei.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载各大市场
 */
public class LaunchMarketDetail {
    public static String XIAOMI = "com.xiaomi.market";
    public static String WANDOUJIA = "com.wandoujia.phoenix2";
    /**
     * Holds the same package name as YINGYONGBAO; isAvailable and the one-argument launchAppDetail
     * both target it.
     */
    private static String MARKET_PKG_NAME = "com.tencent.android.qqdownloader";
    public static String QIHU360 = "com.qihoo.appstore";
    public static String BAIDU = "com.baidu.appsearch";
    public static String YINGYONGBAO = "com.tencent.android.qqdownloader";
    public static String OPPO = "com.oppo.market";
    public static String HUAWEI = "com.huawei.appmarket";

    /**
     * Returns true only when the package in MARKET_PKG_NAME is among the installed packages; the
     * names are copied into a list first, then matched with an exact, case-sensitive contains, and
     * a null package list yields false.
     */
    public static boolean isAvailable(Context context) {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> list = manager.getInstalledPackages(0);
        List<String> apps = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                PackageInfo info = list.get(i);
                apps.add(info.packageName);
            }
        }
        return apps.contains(MARKET_PKG_NAME);
    }

    /**
     * Opens the store details page for appPkg in the store named by MARKET_PKG_NAME; a null or
     * empty appPkg returns without doing anything.
     */
    public static void launchAppDetail(String appPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage restricts resolution to that one store, so if it is not installed
            // startActivity throws ActivityNotFoundException, which the catch below only prints.
            if (!TextUtils.isEmpty(MARKET_PKG_NAME)) intent.setPackage(MARKET_PKG_NAME);
            // The activity is started from BlueberryApp.get() rather than a caller's context, and
            // the new-task flag lets the start succeed when that context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BlueberryApp.get().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取手机安装的应用市场的列表（无序）
     *
     * @param context android context
     * @return List
     */
    public static ArrayList<String> getInstallAppMarkets(Context context) {
        // Fallback store packages appended after the queried ones; each is added even if it is not
        // installed, unless the query already returned it.
        ArrayList<String> defaultStr = new ArrayList<>();
        //手机上常见的应用商店
        defaultStr.add("com.xiaomi.market");//小米商店
        defaultStr.add("com.qihoo.appstore");//360商店
        defaultStr.add("com.wandoujia.phoenix2");//豌豆荚商店
        defaultStr.add("com.tencent.android.qqdownloader");//应用宝
        defaultStr.add("com.taptap");//taptap
        ArrayList<String> result = new ArrayList<>();
        // A null context or an empty query returns an empty list, so the fallback packages are
        // only appended when at least one store activity resolved.
        if (context == null) {
            return result;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MARKET);
        PackageManager pm = context.getPackageManager();
        // Resolves every activity declaring ACTION_MAIN with CATEGORY_APP_MARKET; a package with
        // several such activities appears once per activity.
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        if (resolveInfos == null || resolveInfos.size() == 0) {
            return result;
        }
        for (int i = 0, size = resolveInfos.size(); i < size; i++) {
            String packageName = "";
            try {
                packageName = resolveInfos.get(i).activityInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(packageName)) {
                result.add(packageName);
            }
        }
        // Example: if the query returns com.xiaomi.market and another store S, removeAll drops
        // com.xiaomi.market from the five defaults, and the result is com.xiaomi.market, S, then
        // the other four defaults in their added order, six entries in all.
        defaultStr.removeAll(result);
        result.addAll(defaultStr);
        return result;
    }

    /**
     * 获取手机安装的已过过滤的应用市场的列表 (有序)
     *
     * @param: context
     * @param: filterList 已过滤的应用商店
     */
    public static ArrayList<String> getFilterInstallMarkets(Context context, ArrayList<String> filterList) {
        // Keeps the order of filterList, not of the installed list; a null context or a null or
        // empty filterList gives an empty list.
        ArrayList<String> result = new ArrayList<>();
        if (context == null || filterList == null || filterList.size() == 0) {
            return result;
        }
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfo = pm.getInstalledPackages(0);
        int packagesSize = packageInfo.size();
        int size = filterList.size();
        // The outer loop walks the filter and the inner loop scans installed packages; break stops
        // at the first exact match, so each filter entry adds at most once, but a name repeated in
        // filterList is added once per repeat.
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < packagesSize; j++) {
                String filterPkgName = filterList.get(i);
                PackageInfo pi = packageInfo.get(j);
                String packageName = "";
                try {
                    packageName = pi.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(packageName)) {
                    if (packageName.equals(filterPkgName)) {
                        result.add(packageName);
                        MLog.e("launchApp", packageName);
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 跳转到指定的包名应用市场
     *
     * @param appPkg     appPkg
     * @param marketPkg marketPkg
     */
    public static void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) intent.setPackage(marketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BlueberryApp.get().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到应用的详情页
     */
    public static void launchApp(Context context) {

        // Candidate stores; getFilterInstallMarkets keeps this order, but launchApp only tests
        // membership, so this order does not decide which store opens.
        ArrayList<String> list = new ArrayList<>();
        list.add(XIAOMI);
        list.add(QIHU360);
        list.add(WANDOUJIA);
        list.add(YINGYONGBAO);
        list.add(HUAWEI);
        list.add(OPPO);
        list.add(BAIDU);
        ArrayList<String> filterList = getFilterInstallMarkets(context, list);
        MLog.e("launchApp", DeviceUtils.getDeviceModel());
        MLog.e("launchApp", DeviceUtils.getManufacturer());
        String deviceManufacturer = DeviceUtils.getManufacturer();
        // Package whose details page is requested; it is a literal, not read from the context.
        String mPackageName = "com.cylebex.lanmei";

        // A manufacturer branch is taken only when its own store or YINGYONGBAO is installed, and
        // inside it the manufacturer's store wins; matching is a case-sensitive contains. Example:
        // manufacturer HUAWEI with only YINGYONGBAO installed opens YINGYONGBAO; with neither
        // installed, the later checks fail as well and the web page opens.
        if (deviceManufacturer.contains("HUAWEI") && (filterList.contains(HUAWEI) || filterList.contains(YINGYONGBAO))) {
            if (filterList.contains(HUAWEI)) {
                launchAppDetail(mPackageName, HUAWEI);
            } else if (filterList.contains(YINGYONGBAO)) {
                launchAppDetail(mPackageName, YINGYONGBAO);
            }
        } else if (deviceManufacturer.contains("OPPO") && (filterList.contains(OPPO) || filterList.contains(YINGYONGBAO))) {
            if (filterList.contains(OPPO)) {
                launchAppDetail(mPackageName, OPPO);
            } else if (filterList.contains(YINGYONGBAO)) {
                launchAppDetail(mPackageName, YINGYONGBAO);
            }
        } else if (deviceManufacturer.contains("Xiaomi") && (filterList.contains(XIAOMI) || filterList.contains(YINGYONGBAO))) {
            if (filterList.contains(XIAOMI)) {
                launchAppDetail(mPackageName, XIAOMI);
            } else if (filterList.contains(YINGYONGBAO)) {
                launchAppDetail(mPackageName, YINGYONGBAO);
            }
        } else if (filterList.contains(YINGYONGBAO)) {
            launchAppDetail(mPackageName, YINGYONGBAO);
        } else {
            // Last resort: a web page for the package, started from the passed context with no
            // target package and no new-task flag.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=" + mPackageName));
            context.startActivity(intent);
        }
    }
}
