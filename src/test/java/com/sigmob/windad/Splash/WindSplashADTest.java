/*
 * Loads splash ads against a local ad server and checks the listener calls and what ends up in the
 * container or the activity. A WindSplashAD starts loading in its constructor, with a fetch delay
 * in seconds. Most waits keep the looper's clock still so that the delay never runs out. Only the
 * timeout and countdown tests move that clock forward on purpose. Each test asserts the recorded
 * calls, the views left in place and how often the server was asked for a path.
 */
package com.sigmob.windad.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.models.ssp.pb.CommonEndpointsConfig;
import com.sigmob.sdk.base.models.ssp.pb.Strategy;
import com.sigmob.sdk.base.models.ssp.pb.StrategyResponse;
import com.sigmob.sdk.splash.GifImageView;
import com.sigmob.windad.AdTestSupport;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.AdContent;
import standin.AdServer;
import standin.SplashFiles;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WindSplashADTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    private final WindSplashADListener listener = new WindSplashADListener() {
        public void onSplashAdSuccessPresentScreen() { calls.add("present"); }
        public void onSplashAdClicked() { calls.add("click"); }
        public void onSplashClosed() { calls.add("close"); }
        // Failure entries are the error's name followed by the info text; for the refused requests
        // below, that text is "null", an empty string or the placement id.
        public void onSplashAdFailToPresent(WindAdError error, String info) { calls.add(error.name() + " " + info); }
    };
    private StandInServer server;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void startSdk() throws Exception {
        // startAds resets the config and waits until the SDK uses this server.
        server = AdTestSupport.startAds(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void stopServer() {
        // The config is left pointing here; the next test's startAds clears it and loads a new
        // one.
        server.stop();
    }

    /**
     * Runs the tasks that are due, lets the wall clock pass so that background threads can answer,
     * then runs what they posted; the looper's clock does not move.
     */
    private static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for count calls; the looper's clock stands, so that no fetch delay runs out. */
    private void waitFor(int count) throws Exception {
        // Bounded to 10 s with no assertion; callers check the list themselves.
        AdTestSupport.idleUntil(0, () -> calls.size() >= count);
    }

    private void load(String placementId, int fetchDelay) throws Exception {
        // Constructing the ad is enough to start the load; the first call is either present or a
        // failure.
        new WindSplashAD(activity, container, new WindAdRequest(placementId, "user-1", null), listener, fetchDelay);
        waitFor(1);
    }

    /** Points the SDK at another endpoint of the stand-in, for strategies or ads. */
    private void endpoints(String ads, String strategy) {
        // Replaces the whole config with one that holds only the ads, strategy and log endpoints;
        // every other section is null.
        SdkConfig.getInstance().update(new com.sigmob.sdk.base.models.ssp.pb.SdkConfig(
                new CommonEndpointsConfig(server.url(ads), server.url(strategy), server.url(AdServer.LOG)), null, null, null, null, null, null));
    }

    @Test
    public void presentsTheDownloadedImageInTheContainerAndKeepsIt() throws Exception {
        load("splash-1", 5);

        assertEquals("[present]", calls.toString());
        // Passing null as the text matches the first GifImageView under the container.
        GifImageView image = AdTestSupport.find(container, GifImageView.class, null);
        assertNotNull(image);
        assertNotNull(image.getDrawable());
        // The image file was fetched once.
        assertEquals(1, server.received(SplashFiles.IMAGE_PATH).size());

        // The next ad with that image finds it cached.
        calls.clear();
        load("splash-2", 5);
        assertEquals("[present]", calls.toString());
        // Still one image request: splash-2 is given the same image, and the download from
        // splash-1 serves it.
        assertEquals(1, server.received(SplashFiles.IMAGE_PATH).size());
    }

    @Test
    public void withoutAContainerItCoversTheActivity() throws Exception {
        new WindSplashAD(activity, new WindAdRequest("splash-1", "user-1", null), listener, 5, "title", "description");
        waitFor(1);

        assertEquals("[present]", calls.toString());
        // With no container given, the ad's views go under the activity's decor view, and the
        // container stays empty.
        assertEquals(0, container.getChildCount());
        assertNotNull(AdTestSupport.find(activity.getWindow().getDecorView(), GifImageView.class, null));
    }

    @Test
    public void aClickIsReportedAndOpensTheAd() throws Exception {
        load("splash-1", 5);

        AdTestSupport.find(container, GifImageView.class, null).performClick();
        waitFor(2);

        // Only the first two calls are checked; later calls are not part of this assertion.
        assertEquals("[present, click]", calls.subList(0, 2).toString());
        // The ad, a browser type with no video, opens its landing page in AdActivity.
        AdActivity screen = Robolectric.buildActivity(AdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        WebView page = AdTestSupport.find(screen.getWindow().getDecorView(), WebView.class, null);
        // The WebView loaded the landing page that the server gives for splash-1.
        assertEquals(server.url(AdContent.LANDING + "?placement_id=splash-1"), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void skipOrTheEndOfTheCountdownCloses() throws Exception {
        load("splash-1", 5);
        // The splash view's second child is the skip control that is clicked next.
        View view = container.getChildAt(0);
        ((ViewGroup) view).getChildAt(1).performClick();
        waitFor(2);
        assertEquals("[present, close]", calls.toString());
        assertEquals(0, container.getChildCount());

        calls.clear();
        load("splash-2", 5);
        // Moves the looper clock one second past the configured show duration so the countdown's
        // end runs; for example, a duration of 5 s gives 6 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SdkConfig.getInstance().getSplashShowDuration() + 1));
        waitFor(2);
        assertEquals("[present, close]", calls.toString());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void refusesANullRequestAnEmptyPlacementAndAnSdkNotStarted() {
        // The refusals come straight from the constructor, so the assertion below needs no
        // waiting.
        new WindSplashAD(activity, container, null, listener, 5);
        new WindSplashAD(activity, container, new WindAdRequest("", "user-1", null), listener, 5);
        // isInited is static, so the test sets it back to true right after the refused call.
        WindAds.isInited = false;
        new WindSplashAD(activity, container, new WindAdRequest("splash-1", "user-1", null), listener, 5);
        WindAds.isInited = true;

        assertEquals("[ERROR_SIGMOB_REQUEST null, ERROR_SIGMOB_REQUEST , ERROR_SIGMOB_NOT_INIT splash-1]", calls.toString());
    }

    @Test
    public void aStrategyErrorFails() throws Exception {
        // With the server stopped, the strategy request cannot connect, which gives the network
        // error.
        server.stop();
        load("splash-1", 5);

        assertEquals("[ERROR_SIGMOB_NETWORK splash-1]", calls.toString());
    }

    @Test
    public void aStrategyWithoutAdapterFailsOnce() throws Exception {
        // Answers with a single strategy named "other"; the refusal below shows that no adapter is
        // found for it.
        server.route("/test/strategy", request -> new StandInServer.Reply(200, "application/x-protobuf",
                StrategyResponse.ADAPTER.encode(new StrategyResponse(0, "", Collections.singletonList(
                        new Strategy("other", Collections.<String, String>emptyMap(), "")), "user-1", Collections.emptyList()))));
        endpoints(AdServer.ADS, "/test/strategy");
        load("splash-1", 5);
        // Keeps running for a while after the first call, so a second failure call would show up
        // in the list.
        idle(200);

        assertEquals("[ERROR_SIGMOB_NOT_FOUD_ADAPTER splash-1]", calls.toString());
    }

    @Test
    public void noAdWithinTheFetchDelayFails() throws Exception {
        // Holds each ads request for 300 ms of wall time and then fails it with status 500.
        server.route("/test/slow", request -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return new StandInServer.Reply(500, "text/plain", new byte[0]);
        });
        endpoints("/test/slow", AdServer.STRATEGY);
        // A fetch delay of 2 s, which the looper clock is moved past below.
        new WindSplashAD(activity, container, new WindAdRequest("splash-1", "user-1", null), listener, 2);
        AdTestSupport.idleUntil(0, () -> !server.received("/test/slow").isEmpty());
        // Moving the looper 2 s, exactly the fetch delay, fires the timeout while the ads request
        // is still held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Gives the late 500 answer time to arrive, so the test can check that it adds no second
        // call.
        idle(600);

        assertEquals("[ERROR_SIGMOB_SPLASH_TIMEOUT splash-1]", calls.toString());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void anImageThatFailsToDownloadFails() throws Exception {
        // The image path now returns no file, so the download fails.
        SplashFiles.of(server).remove(SplashFiles.IMAGE_PATH);
        load("splash-1", 5);

        assertEquals("[ERROR_SIGMOB_FILE_DOWNLOAD splash-1]", calls.toString());
        assertEquals(0, container.getChildCount());
    }
}
