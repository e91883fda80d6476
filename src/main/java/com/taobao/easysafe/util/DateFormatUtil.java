/*
 * Picks the first bucket the age fits, using whole-unit division: 150000 ms ago gives 150000 /
 * 60000 = 2, so 2分钟前. A time in the future has a negative age and also gives 刚刚.
 */
package com.taobao.easysafe.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A time as people read it: "刚刚" within a minute, then minutes or hours ago, else the date.
 */
public class DateFormatUtil {
    public static String formatDate(Date date) {
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
