/*
 * Both methods pass their arguments straight to DebugLog and add nothing of their own.
 */
package com.taobao.easysafe.util;

/**
 * The same logging as {@link DebugLog}, under the names some screens call.
 */
public class LogUtils {
    public static void log(Object clazz, String msg) {
        DebugLog.logByClassName(clazz, msg);
    }

    public static void debug(String tag, String msg) {
        DebugLog.debug(tag, msg);
    }
}
