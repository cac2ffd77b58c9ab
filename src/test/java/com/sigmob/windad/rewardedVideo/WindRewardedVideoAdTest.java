/*
 * Drives the shared rewarded video coordinator against a local ad server through loads, refusals,
 * failures, queuing, load intervals, reloads and one full playback. A listener set before each
 * test records every callback as "event placement". Tests that change settings do so with
 * configure, after a first load, so that the config fetched during that load does not overwrite
 * the new settings. The checks cover the call order, the ready state, the coordinator's loading
 * flag and how often the strategy and ads paths were requested. Teardown stops the server and sets
 * the static isInited flag back.
 */
package com.sigmob.windad.rewardedVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.models.ADStrategy;
import com.sigmob.sdk.base.models.ssp.pb.CommonEndpointsConfig;
import com.sigmob.sdk.base.models.ssp.pb.RvConfig;
import com.sigmob.windad.AdTestSupport;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.AdContent;
import standin.AdServer;
import standin.StandInServer;

/**
 * Loads rewarded videos through WindRewardedVideoAd against the stand-in ad server.
 */
@RunWith(RobolectricTestRunner.class)
public class WindRewardedVideoAdTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    private StandInServer server;
    private WindRewardedVideoAd ad;

    @Before
    public void start() throws Exception {
        server = AdTestSupport.startAds(app);
        // The coordinator is one per process: each test uses placements of its own.
        ad = WindRewardedVideoAd.sharedInstance();
        ad.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            public void onVideoAdPreLoadSuccess(String id) { calls.add("preload " + id); }
            public void onVideoAdPreLoadFail(String id) { calls.add("preloadFail " + id); }
            public void onVideoAdLoadSuccess(String id) { calls.add("load " + id); }
            public void onVideoAdLoadError(WindAdError error, String id) { calls.add(error.name() + " " + id); }
            public void onVideoAdPlayStart(String id) { calls.add("start " + id); }
            public void onVideoAdPlayEnd(String id) { calls.add("end " + id); }
            public void onVideoAdPlayError(WindAdError error, String id) { calls.add("playError " + error.name() + " " + id); }
            public void onVideoAdClicked(String id) { calls.add("click " + id); }
            // The close entry includes isComplete, so a full playback reads "close true".
            public void onVideoAdClosed(WindRewardInfo info, String id) { calls.add("close " + info.isComplete() + " " + id); }
        });
    }

    @After
    public void stop() {
        server.stop();
        // isInited is static and some tests clear it, so it is restored for the tests that follow.
        WindAds.isInited = true;
    }

    /** Lets the main looper run while about millis pass, on the clock and on the looper's clock. */
    private static void idleFor(long millis) throws InterruptedException {
        // Steps of 10 ms on both clocks; for example, 300 ms takes 30 steps, and a value that is
        // not a multiple of 10 rounds up.
        for (long i = 0; i < millis; i += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Idles until the listener has heard count calls, at most 10 s. */
    private void awaitCalls(int count) throws Exception {
        AdTestSupport.idleUntil(10, () -> calls.size() >= count);
    }

    private static WindAdRequest request(String placementId) {
        return new WindAdRequest(placementId, "user-1", null);
    }

    /**
     * Puts rewarded-video settings (seconds) and an ads endpoint in the config. The adapter's
     * setup fetches the config again at the first load, so this comes after a load.
     */
    private void configure(RvConfig.Builder rv, String adsUrl) throws Exception {
        // Lets the adapter's own config fetch finish first, because a later answer would replace
        // the settings put here.
        AdTestSupport.awaitRequests();
        SdkConfig config = SdkConfig.getInstance();
        // Keeps the current strategy URL, leaves the log endpoint null and puts in the rewarded
        // video section.
        config.update(new com.sigmob.sdk.base.models.ssp.pb.SdkConfig(new CommonEndpointsConfig(adsUrl,
                config.getStrategyUrl(), null), null, null, rv.build(), null, null, null));
    }

    @Test
    public void loadFetchesTheAdAndItsFilesAndReportsPreloadThenLoad() throws Exception {
        // loadAd answers true when it accepts the request; the outcome arrives through the
        // listener.
        assertTrue(ad.loadAd(request("rv-1")));
        awaitCalls(2);

        assertEquals("[preload rv-1, load rv-1]", calls.toString());
        assertTrue(ad.isReady("rv-1"));
        assertEquals(1, server.received(AdServer.STRATEGY).size());
        assertEquals(1, server.received(AdServer.ADS).size());
        // The SDK's files sit in a "sigmob" folder in the cache; each entry is checked for an
        // unpacked index.html.
        File cache = new File(app.getCacheDir(), "sigmob");
        boolean unpacked = false;
        for (File f : cache.listFiles()) {
            unpacked |= new File(f, "index.html").isFile();
        }
        assertTrue("the end card archive is unpacked", unpacked);
    }

    @Test
    public void invalidRequestsFailAtOnce() throws Exception {
        // Invalid requests return false at once.
        assertFalse(ad.loadAd(null));
        assertFalse(ad.loadAd(request("")));
        WindAds.isInited = false;
        assertFalse(ad.loadAd(request("rv-2")));
        awaitCalls(3);

        // Unlike the splash ad, the empty placement is also reported as "null", and nothing
        // reaches the server.
        assertEquals("[ERROR_SIGMOB_REQUEST null, ERROR_SIGMOB_REQUEST null, ERROR_SIGMOB_NOT_INIT rv-2]", calls.toString());
        assertEquals(0, server.received(AdServer.STRATEGY).size());
    }

    @Test
    public void anUnreachableStrategyEndpointFailsTheLoad() throws Exception {
        server.stop();
        ad.loadAd(request("rv-3"));
        awaitCalls(1);

        assertEquals("[ERROR_SIGMOB_NETWORK rv-3]", calls.toString());
    }

    @Test
    public void aLoadAfterAStartWithNoAppIdFailsWithNoSuchApp() throws Exception {
        // A start with a null app id makes the next load fail with the no-such-app error.
        WindAds.sharedAds().startWithOptions(app, new WindAdOptions(null));
        ad.loadAd(request("rv-noapp"));
        awaitCalls(1);

        assertEquals("[ERROR_REQUEST_NO_SUCH_APP rv-noapp]", calls.toString());
    }

    @Test
    public void aStrategyWithoutAnAdapterFailsTheLoad() throws Exception {
        // Another placement's load leaves its adapter in place.
        ad.loadAd(request("rv-4a"));
        awaitCalls(2);
        calls.clear();
        // As startLoad leaves it while the strategies are on their way.
        ad.loading = true;
        // A strategy named "other" has no matching adapter.
        ad.loadWithStrategies(request("rv-4"), Collections.singletonList(new ADStrategy("other", null)));
        awaitCalls(1);

        assertEquals("[ERROR_SIGMOB_NOT_FOUD_ADAPTER rv-4]", calls.toString());
        // The failure clears the loading flag again, so later loads are not left queued.
        assertFalse(ad.loading);
    }

    @Test
    public void aLoadThatOutlastsTheTimeoutFails() throws Exception {
        ad.loadAd(request("rv-5a"));
        awaitCalls(2);
        // A loopback socket that never accepts: the connection goes into the backlog but gets no
        // answer, so the ads request outlasts the timeout.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // A load timeout of 1 s.
            configure(new RvConfig.Builder().loadTimeout(1), "http://127.0.0.1:" + silent.getLocalPort() + "/ads");
            ad.loadAd(request("rv-5"));
            awaitCalls(3);
        }

        // A timed-out load is reported as a no-fill error.
        assertEquals("[preload rv-5a, load rv-5a, ERROR_SIGMOB_REQUEST_AD_REQUEST_NO_FILL rv-5]", calls.toString());
        assertFalse(ad.loading);
    }

    @Test
    public void anAdWithoutFillOrWithBadFilesFailsTheLoad() throws Exception {
        AdContent.of(server).fail("rv-none", AdContent.Failure.NO_AD);
        AdContent.of(server).fail("rv-404", AdContent.Failure.DOWNLOAD);
        AdContent.of(server).fail("rv-md5", AdContent.Failure.MD5);
        ad.loadAd(request("rv-none"));
        ad.loadAd(request("rv-404"));
        ad.loadAd(request("rv-md5"));
        // Six calls: the no-ad case reports its error and then preloadFail, and each bad file
        // reports preload and then a download error.
        awaitCalls(6);

        assertEquals("[RTB_SIG_DSP_NO_ADS_ERROR rv-none, preloadFail rv-none, preload rv-404, ERROR_SIGMOB_FILE_DOWNLOAD rv-404,"
                + " preload rv-md5, ERROR_SIGMOB_FILE_DOWNLOAD rv-md5]", calls.toString());
        assertFalse(ad.isReady("rv-md5"));
    }

    @Test
    public void aLoadWhileAnotherRunsIsQueuedAndRunsAfterIt() throws Exception {
        ad.loadAd(request("rv-a"));
        // Called while rv-a is still loading.
        ad.loadAd(request("rv-b"));
        awaitCalls(4);

        assertEquals("[preload rv-a, load rv-a, preload rv-b, load rv-b]", calls.toString());
        List<String> asked = new ArrayList<>();
        for (StandInServer.Received r : server.received("/ad/")) {
            if (r.path.equals(AdServer.STRATEGY) || r.path.equals(AdServer.ADS)) {
                asked.add(r.path);
            }
        }
        // The two loads run one after the other; strategy and ads requests are not interleaved.
        assertEquals(Arrays.asList(AdServer.STRATEGY, AdServer.ADS, AdServer.STRATEGY, AdServer.ADS), asked);
    }

    @Test
    public void aLoadWithinTheLoadIntervalIsDropped() throws Exception {
        ad.loadAd(request("rv-6"));
        awaitCalls(2);
        // Sets a 60 s load interval.
        configure(new RvConfig.Builder().loadPeriodTime(60), server.url(AdServer.ADS));
        // The repeated load is still accepted with true, but it sends no ads request.
        assertTrue(ad.loadAd(request("rv-6")));
        // Gives a dropped load time to show any call it would have made.
        idleFor(300);

        assertEquals("[preload rv-6, load rv-6]", calls.toString());
        assertEquals(1, server.received(AdServer.ADS).size());
    }

    @Test
    public void aLoadWithinTheReadyIntervalReusesTheStrategies() throws Exception {
        ad.loadAd(request("rv-7"));
        awaitCalls(2);
        // Keeps the strategies for 60 s after a load.
        configure(new RvConfig.Builder().loadExpired(60), server.url(AdServer.ADS));
        ad.loadAd(request("rv-7"));
        awaitCalls(4);

        assertEquals("[preload rv-7, load rv-7, preload rv-7, load rv-7]", calls.toString());
        // One strategy request for two loads: the second load reused the strategies, while each
        // load asked for an ad.
        assertEquals(1, server.received(AdServer.STRATEGY).size());
        assertEquals(2, server.received(AdServer.ADS).size());
    }

    @Test
    public void aResumeReloadsAReadyPlacementWhoseAdIsGone() throws Exception {
        ad.loadAd(request("rv-8"));
        awaitCalls(2);
        // Deleting the video file makes the placement not ready.
        for (File f : new File(app.getCacheDir(), "sigmob").listFiles()) {
            if (f.getName().endsWith(".mp4")) {
                f.delete();
            }
        }
        assertFalse(ad.isReady("rv-8"));

        // Resuming a new activity sets off the reload, which fetches a new ad but not new
        // strategies.
        Robolectric.buildActivity(Activity.class).setup();
        AdTestSupport.idleUntil(10, () -> ad.isReady("rv-8"));

        assertTrue(ad.isReady("rv-8"));
        assertEquals(2, server.received(AdServer.ADS).size());
        assertEquals(1, server.received(AdServer.STRATEGY).size());
    }

    @Test
    public void showPlaysTheReadyAdAndClosesWithTheReward() throws Exception {
        ad.loadAd(request("rv-9"));
        awaitCalls(2);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(ad.show(host, request("rv-9")));
        // show starts the ad screen through the host; the test waits until that intent is there.
        AdTestSupport.idleUntil(10, () -> shadowOf(host).peekNextStartedActivity() != null);
        AdActivity screen = Robolectric.buildActivity(AdActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        VideoView video = AdTestSupport.find(screen.getWindow().getDecorView(), VideoView.class, null);
        // Gives the video a 10 s length, then fires prepared and seeks to the end so that playback
        // counts as finished.
        shadowOf(video).setDuration(10000);
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        video.seekTo(10000);
        idleFor(600);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        idleFor(50);
        // Clicks the text view with this label, which produces the close call.
        AdTestSupport.find(screen.getWindow().getDecorView(), TextView.class, "关闭").performClick();
        awaitCalls(5);
        // A second show of the same placement fails with not-ready, because the shown ad is used
        // up.
        ad.show(host, request("rv-9"));
        awaitCalls(6);

        assertEquals("[preload rv-9, load rv-9, start rv-9, end rv-9, close true rv-9, playError ERROR_SIGMOB_NOT_READY rv-9]",
                calls.toString());
    }
}
