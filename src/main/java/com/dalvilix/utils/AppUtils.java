package com.dalvilix.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;

/**
 * App facts (process name, manifest meta-data, version) and the app-level actions of the SDK.
 */
public class AppUtils {
    private static final String TAG = "AppUtils";

    /**
     * Name of the running process with this pid, or null when none is found.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * The application's manifest meta-data value under key as a string, or null when it is
     * absent. Values the manifest parser typed (numbers, booleans) come back in their string form.
     */
    public static String getApplicationMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            LogUtils.e(TAG, "getApplicationMetaData---Exception:", e);
            return null;
        }
    }

    /**
     * The installed version code, or 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            LogUtils.e(TAG, "getVersionCode---Exception:", e);
            return 0;
        }
    }

    /**
     * Ends the game's process.
     */
    public static void exitGameProcess(Context context) {
        LogUtils.e(TAG, "exitGameProcess---" + context.getPackageName());
        Process.killProcess(Process.myPid());
    }

    /**
     * Opens this app's page in the system settings, where the user can grant its permissions.
     */
    public static void gotoSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
