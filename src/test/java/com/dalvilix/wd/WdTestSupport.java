package com.dalvilix.wd;

import com.dalvilix.wd.grant.PermissionsManager;
import com.sigmob.windad.AdTestSupport;
import com.tendcloud.tenddata.TalkingDataGA;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Shared steps of the wd tests: fresh singletons, waiting for threads. */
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

    /** Waits up to 10 s (CI shares two cores) for a background thread to make the condition true. */
    static void await(Callable<Boolean> condition) throws Exception {
        if (!AdTestSupport.idleUntil(0, condition)) {
            throw new AssertionError("timed out");
        }
    }
}
