package com.dalvilix.wd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.dalvilix.wd.grant.PermissionsManager;
import com.tendcloud.tenddata.TalkingDataGA;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Shared steps of the wd tests: fresh singletons, manifest meta-data, waiting for threads. */
final class WdTestSupport {

    /** Drops the process singletons (proxy, permission manager, analytics stand-in). */
    static void reset() throws Exception {
        setStatic(WdSDKProxy.class, "mWdSdkProxy", null);
        setStatic(PermissionsManager.class, "sInstance", null);
        setStatic(TalkingDataGA.class, "sAppId", null);
        TalkingDataGA.getEvents().clear();
    }

    static void setField(Class<?> type, Object target, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        setField(type, null, name, value);
    }

    /** The app's manifest meta-data, as the package manager hands it out. */
    static Bundle metaData(Application app) {
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        return info.metaData;
    }

    /** Waits up to 10 s (CI shares two cores) for a background thread to make the condition true. */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
