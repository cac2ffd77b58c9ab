package com.dalvilix.wd;

import static com.sigmob.windad.AdTestSupport.metaData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.windad.AdTestSupport;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.AdContent;
import standin.AdServer;
import standin.StandInServer;

/** The platform class's ads through the ad SDK, as WdSDKProxy reaches them. */
@RunWith(RobolectricTestRunner.class)
public class WdSDKWrapperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> rewards = new ArrayList<>();
    private StandInServer server;
    private WdSDKProxy proxy;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        WdTestSupport.reset();
        server = StandInServer.start();
        metaData(app).putString("wd_server_url", server.baseUrl());
        metaData(app).putString("sigmob_config_url", server.url(AdServer.CONFIG));
        metaData(app).putString("sigmob_app_id", "app-wd");
        proxy = WdSDKProxy.$();
        proxy.initApplication(app, true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestSupport.awaitConfig(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Works in 10 ms steps, idling the looper and then sleeping; idle(300) makes 30 steps.
     */
    private static void idle(long millis) throws InterruptedException {
        for (long i = 0; i < millis; i += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    @Test
    public void initApplicationStartsTheAdSdkWithTheManifestAppId() {
        // initApplication starts the ad SDK with the app id taken from meta-data.
        assertTrue(WindAds.isInited);
        assertEquals("app-wd", WindAds.sharedAds().getOptions().getAppId());
    }

    @Test
    public void aFreeRewardVideoRewardsAtOnceWithoutAnAd() throws Exception {
        // Limit -2 rewards param 2 at once and hides it, and no strategy request reaches the ad
        // backend.
        proxy.initRewardVideo(activity, "rv-free", "open-1", 2, -2, rewards::add);
        proxy.showRewardVideo(2);
        AdTestSupport.idleUntil(10, () -> !rewards.isEmpty());

        assertEquals("[2]", rewards.toString());
        assertTrue(proxy.isRewardVideoHide(2));
        assertEquals(0, server.received(AdServer.STRATEGY).size());
    }

    @Test
    public void twoParamsOfOnePlacementAreReadyAndThePlayRewardsTheParamShown() throws Exception {
        // Two params share placement "rv-two"; the wait ends once the ad is ready and each wrapper
        // has made its /wd/ip request.
        proxy.initRewardVideo(activity, "rv-two", "open-1", 3, 0, rewards::add);
        proxy.initRewardVideo(activity, "rv-two", "open-1", 4, 0, rewards::add);
        AdTestSupport.idleUntil(10, () -> WindRewardedVideoAd.sharedInstance().isReady("rv-two")
                && server.received("/wd/ip").size() >= 2);
        idle(300);
        // Showing param 3 starts the SDK's AdActivity, which is built from the intent it started.
        proxy.showRewardVideo(3);
        AdTestSupport.idleUntil(10, () -> shadowOf(activity).peekNextStartedActivity() != null);
        AdActivity screen = Robolectric.buildActivity(AdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Drives the video by hand: a 10 s duration, prepared, seek to the end, then completion,
        // after which the close button appears.
        VideoView video = AdTestSupport.find(screen.getWindow().getDecorView(), VideoView.class, null);
        shadowOf(video).setDuration(10000);
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        video.seekTo(10000);
        idle(600);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        AdTestSupport.idleUntil(10, () -> AdTestSupport.find(screen.getWindow().getDecorView(), TextView.class, "关闭") != null);
        // Clicking close rewards only the param shown, 3, never 4.
        AdTestSupport.find(screen.getWindow().getDecorView(), TextView.class, "关闭").performClick();
        AdTestSupport.idleUntil(10, () -> !rewards.isEmpty());
        // The next ad loads after the close; the test ends with no load in flight.
        AdTestSupport.idleUntil(10, () -> WindRewardedVideoAd.sharedInstance().isReady("rv-two"));

        assertEquals("[3]", rewards.toString());
    }

    @Test
    public void aShowWithoutALoadedAdRewardsNothingAndAsksForTheAdAgain() throws Exception {
        // The server answers "rv-none" with no ad, so nothing ever loads.
        AdContent.of(server).fail("rv-none", AdContent.Failure.NO_AD);
        proxy.initRewardVideo(activity, "rv-none", "open-1", 3, 0, rewards::add);
        // Waits for the first ads request and then for outstanding requests to finish, so the
        // later count starts from one.
        AdTestSupport.idleUntil(10, () -> server.received(AdServer.ADS).size() >= 1);
        AdTestSupport.awaitRequests();
        // A show with nothing loaded rewards nothing, leaves the ad unhidden, triggers a second
        // ads request and starts no activity.
        proxy.showRewardVideo(3);
        AdTestSupport.idleUntil(10, () -> server.received(AdServer.ADS).size() >= 2);
        idle(500);

        assertEquals("[]", rewards.toString());
        assertFalse(proxy.isRewardVideoHide(3));
        assertEquals(2, server.received(AdServer.ADS).size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
