/*
 * Checks how starting the SDK reads the config address from the manifest meta-data. A config
 * fetched from a running server is applied and then kept for a later start with the server gone.
 * With nothing listening at the address, the defaults stay in place and the context is still set.
 */
package com.sigmob.windad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sigmob.sdk.SdkInitializer;
import com.sigmob.sdk.base.common.SdkConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AdServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WindAdsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Runs due looper tasks every 10 ms of wall time for millis, without moving the looper's
     * clock.
     */
    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void startPutsTheServersConfigInPlaceAndKeepsItForTheNextRun() throws Exception {
        server = AdTestSupport.startAds(app);
        assertTrue(WindAds.isInited);
        assertEquals(server.url(AdServer.STRATEGY), SdkConfig.getInstance().getStrategyUrl());
        assertEquals(server.url(AdServer.LOG), SdkConfig.getInstance().getLogUrl());

        server.stop();
        // With the server stopped and the config cleared, the strategy URL can only come back from
        // what the first start kept.
        SdkConfig.getInstance().update(null);
        WindAds.sharedAds().startWithOptions(app, new WindAdOptions("app-1"));
        AdTestSupport.idleUntil(0, () -> SdkConfig.getInstance().getStrategyUrl() != null);
        assertEquals(server.url(AdServer.STRATEGY), SdkConfig.getInstance().getStrategyUrl());
    }

    @Test
    public void startWithoutAServerKeepsTheDefaults() throws Exception {
        // Starting and then stopping the server gives a URL at which nothing answers.
        server = StandInServer.start();
        server.stop();
        AdTestSupport.metaData(app).putString(SdkInitializer.CONFIG_URL_KEY, server.url(AdServer.CONFIG));

        WindAds.sharedAds().startWithOptions(app, new WindAdOptions("app-1"));
        // Gives the failed config fetch 300 ms to finish before the defaults are checked.
        idleFor(300);

        assertNull(SdkConfig.getInstance().getStrategyUrl());
        assertNull(SdkConfig.getInstance().getLogUrl());
        assertEquals(SdkConfig.DEFAULT_LOAD_TIMEOUT, SdkConfig.getInstance().getLoadTimeout());
        assertEquals(app, SdkConfig.getInstance().getContext());
    }
}
