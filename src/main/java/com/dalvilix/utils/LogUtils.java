package com.dalvilix.utils;

import android.util.Log;

/**
 * Logging of the SDK layer; prints only while isLog is set (WdSDKProxy.initApplication sets it).
 */
public class LogUtils {
    public static boolean isLog = false;

    public static void e(String tag, String msg) {
        if (isLog) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isLog) {
            Log.e(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (isLog) {
            Log.w(tag, msg);
        }
    }
}
