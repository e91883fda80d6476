/*
 * logByClassName tags a message with the object's simple class name and passes it to debug; a null
 * object is ignored.
 */
package com.taobao.easysafe.util;

/**
 * 打印日志辅助类
 */
public class DebugLog {
    public static final void logByClassName(Object object, String msg) {
        if (null != object) {
            debug(object.getClass().getSimpleName(), msg);
        }
    }

    public static final void info(String tag, String msg) {
    }

    public static final void debug(String tag, String msg) {
    }
}
