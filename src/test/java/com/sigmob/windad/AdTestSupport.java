package com.sigmob.windad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sigmob.sdk.SdkInitializer;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.network.Networking;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import standin.AdServer;
import standin.StandInServer;

/** Shared steps of the tests: manifest meta-data, the ad SDK started on the stand-in, bounded waits, views. */
public final class AdTestSupport {

    private AdTestSupport() {
    }

    /** The app's manifest meta-data, as the package manager hands it out. */
    public static Bundle metaData(Application app) {
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        return info.metaData;
    }

    /** Starts the stand-in server, points the manifest's config address at it and starts WindAds on it. */
    public static StandInServer startAds(Application app) throws Exception {
        StandInServer server = StandInServer.start();
        metaData(app).putString(SdkInitializer.CONFIG_URL_KEY, server.url(AdServer.CONFIG));
        SdkConfig.getInstance().update(null);
        WindAds.sharedAds().startWithOptions(app, new WindAdOptions("app-1"));
        awaitConfig(server);
        return server;
    }

    /** Waits for the server's config; the config of an earlier run may come first. */
    public static void awaitConfig(StandInServer server) throws Exception {
        idleUntil(10, () -> server.url(AdServer.ADS).equals(SdkConfig.getInstance().getAdsUrl()));
    }

    /**
     * Runs the main looper, its clock stepping on by stepMillis, and the wall clock 10 ms at a time
     * until done, at most 10 s (CI shares two cores). Answers whether it is done.
     */
    public static boolean idleUntil(long stepMillis, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            Thread.sleep(10);
        }
        return true;
    }

    /** Waits until no request of the SDK's thread pool runs, then lets the main looper take their answers. */
    public static void awaitRequests() throws Exception {
        idleUntil(10, () -> ((ThreadPoolExecutor) Networking.EXECUTOR).getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type under root, or the text view showing text. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
