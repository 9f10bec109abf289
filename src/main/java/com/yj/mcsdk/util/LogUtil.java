package com.yj.mcsdk.util;

import android.util.Log;

/**
 * 日志工具, enable() 之后才输出
 */
public class LogUtil {
    private static boolean enabled;
    private static String tag = "MagicCube";

    public static void enable() {
        enabled = true;
    }

    public static void setTag(String debugTag) {
        tag = debugTag;
    }

    public static void error(String msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }

    public static void logInfo(String subTag, String msg) {
        if (enabled) Log.i(tag, subTag + ": " + msg);
    }
}
