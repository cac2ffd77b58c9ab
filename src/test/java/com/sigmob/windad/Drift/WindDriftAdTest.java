/*
 * Runs the drift ad view and the drift ad against a local ad server that AdTestSupport.startAds
 * starts before each test. The listener turns each callback into a "callback placement" string in
 * one shared list. Each test waits, within a 10 s bound, until a given callback or a given number
 * of server requests shows up, then checks the order of the callbacks and the request counts per
 * path. Teardown clears the SDK config and stops the server.
 */
package com.sigmob.windad.Drift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.windad.AdTestSupport;
import com.sigmob.windad.WindAdError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.AdContent;
import standin.AdServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WindDriftAdTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because the waiting loops read the list with contains while listener calls add
     * to it; the tests compare the whole list as text to check order.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private final WindDriftAdListener listener = new WindDriftAdListener() {
        public void onDriftAdLoadSuccess(String placementId) { calls.add("loaded " + placementId); }
        public void onDriftAdExposured(String placementId) { calls.add("exposured " + placementId); }
        public void onDriftAdViewClosed(String placementId) { calls.add("viewClosed " + placementId); }
        public void onDriftAdClosed(String placementId) { calls.add("closed " + placementId); }
        // Error entries use the enum constant's name, for example "RTB_SIG_DSP_NO_ADS_ERROR
        // drift2", which is the exact string await looks for.
        public void onDriftAdError(WindAdError error, String placementId) { calls.add(error.name() + " " + placementId); }
    };
    private StandInServer server;
    private Activity activity;
    private FrameLayout parent;

    @Before
    public void startAds() throws Exception {
        // Returns only once the SDK's ads URL equals this server's, so every load in a test
        // reaches this server.
        server = AdTestSupport.startAds(app);
        // setup drives the activity through create, start and resume, so the views added to parent
        // belong to a live window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    @After
    public void stopServer() {
        // Drops the config that points at this server before its port stops answering.
        SdkConfig.getInstance().update(null);
        server.stop();
    }

    /** Lets the SDK's threads and the main looper run until the listener heard {@code call}. */
    private void await(String call) throws Exception {
        // A step of 0 keeps the looper's clock still, so only tasks that are already due run; on a
        // timeout the message shows the calls heard so far.
        assertTrue(calls + " lacks " + call, AdTestSupport.idleUntil(0, () -> calls.contains(call)));
    }

    /** Lets the SDK's threads and the main looper run until the server has count requests on path. */
    private void await(String path, int count) throws Exception {
        // Makes no assertion of its own and returns after 10 s at most; callers assert the count
        // afterwards.
        AdTestSupport.idleUntil(0, () -> server.received(path).size() >= count);
    }

    private WindDriftAdView loadedView() throws Exception {
        WindDriftAdView view = new WindDriftAdView(activity, "drift1", listener);
        parent.addView(view);
        // The view stays INVISIBLE until its ad has loaded, so this check has to come before the
        // wait.
        assertEquals(View.INVISIBLE, view.getVisibility());
        await("loaded drift1");
        return view;
    }

    @Test
    public void theViewShowsTheServersIconOnceItArrives() throws Exception {
        WindDriftAdView view = loadedView();

        assertEquals(View.VISIBLE, view.getVisibility());
        // the stand-in's image is 90x160, the gray placeholder 32x32
        assertEquals(160, ((BitmapDrawable) view.iconView.getDrawable()).getBitmap().getHeight());
        // One load makes one ads request.
        assertEquals(1, server.received(AdServer.ADS).size());
    }

    @Test
    public void aTapOpensTheLandingPageReportsTheExposureAndSwapsInTheNextIconSilently() throws Exception {
        // The landing page URL that the server hands out for this placement.
        String landingPage = server.url(AdContent.LANDING + "?placement_id=drift1");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Gives the package manager an activity that resolves the VIEW intent for exactly this
        // landing page URL.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(landingPage)), browser);
        WindDriftAdView view = loadedView();
        // Kept to compare by identity later, because the swap shows up only as a different
        // Drawable object.
        Drawable firstIcon = view.iconView.getDrawable();

        ((View) view.iconView.getParent()).performClick();
        await("exposured drift1");

        // getNextStartedActivity takes the intent that the tap started off the queue.
        assertEquals(landingPage, shadowOf(activity).getNextStartedActivity().getDataString());
        // The show tracking request is sent from a background thread, so the test waits for it
        // before counting.
        await(AdContent.TRACK + "show", 1);
        assertEquals(1, server.received(AdContent.TRACK + "show").size());
        // the next ad's icon takes the first one's place
        AdTestSupport.idleUntil(0, () -> view.iconView.getDrawable() != firstIcon);
        // Runs the tasks that the swap posted before the checks below read the state.
        shadowOf(Looper.getMainLooper()).idle();
        // The second ads request is the next ad, fetched after the tap.
        assertEquals(2, server.received(AdServer.ADS).size());
        // The swap is silent: no second "loaded" entry, and no viewClosed or closed entry.
        assertEquals("[loaded drift1, exposured drift1]", calls.toString());
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void theCloseButtonClosesTheAdAndTakesTheViewAway() throws Exception {
        WindDriftAdView view = loadedView();

        // The view's second child is the close button.
        view.getChildAt(1).performClick();
        await("closed drift1");

        assertNull(view.getParent());
        assertEquals(View.GONE, view.getVisibility());
        // viewClosed comes before closed.
        assertEquals("[loaded drift1, viewClosed drift1, closed drift1]", calls.toString());
        await(AdContent.TRACK + "ad_close", 1);
        assertEquals(1, server.received(AdContent.TRACK + "ad_close").size());
    }

    @Test
    public void aFailedLoadReachesTheListenerByNameAndDropsTheAdInHand() throws Exception {
        // WindDriftAd loads with no view; getIconFile gives the downloaded icon of the ad it
        // holds.
        WindDriftAd ad = new WindDriftAd(activity, "drift2", listener);
        ad.loadAd();
        await("loaded drift2");
        File icon = ad.getIconFile();
        assertTrue(icon.isFile());

        // From now on the server answers drift2 with no ad, so the second load fails.
        AdContent.of(server).fail("drift2", AdContent.Failure.NO_AD);
        ad.loadAd();
        await("RTB_SIG_DSP_NO_ADS_ERROR drift2");

        // The failed load also clears the icon of the ad loaded before it.
        assertNull(ad.getIconFile());
    }
}
