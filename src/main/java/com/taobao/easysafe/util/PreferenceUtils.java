package com.taobao.easysafe.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 工具类，保存偏好配置
 */
public class PreferenceUtils {
    /**
     * 获得偏好设置文件
     *
     * @param context  上下文
     * @param fileName 设定的文件名
     * @return 在前置不为空的情况下，则返回对应文件名的Preferences, 否则返回空
     */
    public static SharedPreferences getPreferences(final Context context, final String fileName) {
        // A null file name gives null. Every getter below checks for that, but putBoolean and
        // putInt require a non-null name.
        if (null == fileName) {
            return null;
        }

        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 获得偏好设定的值, 没有对应值则返回默认值
     *
     * @param context      上下文
     * @param fileName     文件名
     * @param keyName      存储键名
     * @param defaultValue 默认值
     * @return 若文件名为空, 则返回false; 若对应的值没有设定, 则返回默认值, 否则返回对应值
     */
    public static Boolean getBoolean(final Context context, final String fileName,
                                     final String keyName, boolean defaultValue) {
        SharedPreferences preferences = getPreferences(context, fileName);
        if (null == preferences) {
            // A null file name returns false even when defaultValue is true.
            return false;
        }

        return preferences.getBoolean(keyName, defaultValue);
    }

    /**
     * 获得偏好设置的值, 没有则返回-1
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param keyName  存储键名
     * @return 若文件不存在或者对应的值没有设定, 则返回-1, 否则返回对应值
     */
    public static Long getLong(final Context context, final String fileName,
                               final String keyName) {
        SharedPreferences preferences = getPreferences(context, fileName);
        if (null == preferences) {
            return -1L;
        }

        // -1 also means "not set", so a stored -1 cannot be told apart from a missing key.
        return preferences.getLong(keyName, -1);
    }

    /**
     * 获得偏好设置的值, 没有则返回-1
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param keyName  存储键名
     * @return 若文件不存在或者对应的值没有设定, 则返回-1, 否则返回对应值
     */
    public static Integer getIntOrMinusOne(final Context context, final String fileName,
                               final String keyName) {
        SharedPreferences preferences = getPreferences(context, fileName);
        if (null == preferences) {
            return -1;
        }

        // Same rule as getLong: a stored -1 looks like a missing key.
        return preferences.getInt(keyName, -1);
    }

    /**
     * 获得偏好设置的值, 默认为false
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param keyName  存储键名
     * @return 若文件不存在或者对应的值没有设定, 则返回false, 否则返回对应值
     */
    public static Boolean getBooleanOrFalse(final Context context, final String fileName,
                                   final String keyName) {
        SharedPreferences preferences = getPreferences(context, fileName);
        if (null == preferences) {
            return false;
        }

        return preferences.getBoolean(keyName, false);
    }

    /**
     * 获得偏好设置的值
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param keyName  存储键名
     * @param defValue 默认值
     * @return 若文件不存在或者对应的值没有设定, 则返回默认值, 否则返回对应值
     */
    public static Integer getInt(final Context context, final String fileName,
                               final String keyName, int defValue) {
        SharedPreferences preferences = getPreferences(context, fileName);
        if (null == preferences) {
            // Unlike getBoolean and getString, a null file name still returns the caller's default
            // here.
            return defValue;
        }

        return preferences.getInt(keyName, defValue);
    }

    /**
     * 获得偏好设置的字符串值, 没有则返回默认值
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param keyName  存储键名
     * @param defValue 默认值
     * @return 若文件名为空, 则返回空; 若对应的值没有设定, 则返回默认值, 否则返回对应值
     */
    public static String getString(final Context context, final String fileName,
                                 final String keyName, String defValue) {
        SharedPreferences preferences = getPreferences(context, fileName);
        if (null == preferences) {
            // A null file name returns null, not defValue.
            return null;
        }

        return preferences.getString(keyName, defValue);
    }

    /**
     * 设置偏好设置
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param keyName  存储键名
     * @param value    值
     */
    public static void putBoolean(final Context context, final String fileName,
                                  final String keyName, boolean value) {
        SharedPreferences preferences = getPreferences(context, fileName);
        // No null check here, so fileName must not be null.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(keyName, value);
        // apply makes the value visible in memory at once but writes to disk later and reports no
        // result.
        editor.apply();
    }

    /**
     * 设置偏好设置
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param keyName  存储键名
     * @param value    值
     */
    public static void putLong(final Context context, final String fileName, final String keyName,
                               Long value) {
        SharedPreferences preferences = getPreferences(context, fileName);
        if (null == preferences) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        // value is unboxed, so a null Long throws NullPointerException.
        editor.putLong(keyName, value);
        editor.apply();
    }

    /**
     * 设置int类型的偏好设置
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param keyName  存储键名
     * @param value    值
     */
    public static void putInt(final Context context, final String fileName, final String keyName,
                              int value) {
        SharedPreferences preferences = getPreferences(context, fileName);
        // fileName must not be null, as in putBoolean.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(keyName, value);
        editor.apply();
    }

}
