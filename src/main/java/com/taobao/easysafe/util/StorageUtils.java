/*
 * Storage and package helpers: StatFs-based size queries for the data partition and for external
 * storage, an app label lookup through PackageManager, and string truncation. It also picks an app
 * root directory, preferring external storage when it is mounted and falling back to the app's
 * files directory.
 */
package com.taobao.easysafe.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import com.taobao.easysafe.app.AppEnv;

import java.io.File;

/**
 * 工具类
 */
public class StorageUtils {

    /**
     * 获得data目录的总尺寸
     *
     * @return 尺寸
     */
    public static long getDataTotalSize() {
        File file = Environment.getDataDirectory();
        StatFs statFs = new StatFs(file.getPath());
        long blocks = statFs.getBlockCount();
        long blockSize = statFs.getBlockSize();

        // Both factors are long, so the product in bytes does not overflow int; for example,
        // 4096-byte blocks times 3,000,000 blocks gives 12,288,000,000.
        return blockSize * blocks;
    }

    /**
     * 获得应用的自定义名称
     *
     * @param pkgName 包名
     * @return 自定义名字
     */
    public static String getAppLabel(String pkgName) {
        // A null name and a package that is not installed both give an empty label.
        if (null == pkgName) {
            return "";
        }

        String label = "";
        PackageManager packageManager = AppEnv.getContext().getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, 0);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            label = applicationInfo.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return label;
    }

    /**
     * 缩略显示
     *
     * @param str 原始字符串
     * @param subLength 子串长度
     * @return 缩略的结果
     */
    public static String ellipsize(String str, int subLength) {
        // Keeps the first subLength characters and appends three dots when the string is longer,
        // so ("abcdef", 3) gives "abc...". A string of at most subLength characters is returned as
        // is.
        String ret = str;

        if (str.length() > subLength) {
            StringBuilder tmp = new StringBuilder(str.substring(0, subLength));
            tmp.append("...");
            ret = tmp.toString();
        }

        return ret;
    }

    /**
     * 获得外部存储数据目录的总尺寸
     *
     * @return 尺寸
     */
    public static long getExternalTotalSize() {
        File file = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(file.getPath());
        long blocks = statFs.getBlockCount();
        long blockSize = statFs.getBlockSize();

        return blockSize * blocks;
    }

    /**
     * 获得外部存储器的空闲尺寸
     *
     * @return 尺寸
     */
    public static long getExternalAvailableSize() {
        File file = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(file.getPath());
        long availableBlocks = statFs.getAvailableBlocks();
        long blockSize = statFs.getBlockSize();

        // Counts only the blocks available to the app, in bytes, using the same long widening as
        // the total-size methods.
        return blockSize * availableBlocks;
    }

    /**
     * 判断是否有外置存储器
     *
     * @return true为有
     */
    public static boolean isExternalStorageMounted() {
        return (Environment.MEDIA_MOUNTED.equals((Environment.getExternalStorageState())));
    }

    /**
     * 获得App存储的根目录
     *
     * @return 目录路径的字符串
     */
    public static String getAppStorageDir() {
        String dir;

        // The external path ends with "/" and the app's files path does not, so callers must handle
        // both forms when appending names.
        if (isExternalStorageMounted()) {
            // Creates the yianquan folder under the external storage root if it does not exist
            // yet.
            dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yianquan/";
            File f = new File(dir);
            if (!f.exists()) {
                f.mkdirs();
            }

            DebugLog.info("BasicUtils", "dir=" + dir);
        } else {
            // Used when the external storage state is anything but MEDIA_MOUNTED, including
            // read-only.
            dir = AppEnv.getContext().getFilesDir().getAbsolutePath();
        }

        return dir;
    }
}
