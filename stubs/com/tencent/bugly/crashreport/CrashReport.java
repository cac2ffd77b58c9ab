/*
 * Stand-in for the crash-reporting service's client, which cannot be had here: it keeps the
 * context it was started with and throws the test crash that the SDK asks for; it reports nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static Context sContext;

    public static void initCrashReport(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The context given to initCrashReport, or null before it. */
    public static Context getContext() {
        return sContext;
    }

    /** Throws a Java crash, so the crash path of a game can be tried. */
    public static void testJavaCrash() {
        throw new RuntimeException("CrashReport test Java crash");
    }
}
