/*
 * Thin static wrappers over android.util.Log that put every SDK message under one tag at debug,
 * info, warn or error level, some also passing a throwable whose stack trace is logged with the
 * message.
 */
package com.sigmob.sdk.base.common.logging;

import android.util.Log;

/**
 * The one log of the ad SDK: every message goes to logcat under the "sigmob" tag.
 */
public final class SigmobLog {

    public static final String TAG = "sigmob";

    private SigmobLog() {
    }

    public static void debug(String message) {
        // String.valueOf turns a null message into the text null before it reaches Log.
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message, Throwable throwable) {
        Log.d(TAG, String.valueOf(message), throwable);
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
