/*
 * Drives a click on a SplashAdView built for an ad whose material has both a landing page on the
 * local server and a deep link. Each test then checks which activity starts, which broadcasts go
 * out, and whether the view stays attached. resolvable registers an activity for a URI with the
 * shadow package manager, so a test picks whether the deep link or only the landing page can be
 * opened. clickAdWithDeepLink builds, shows and clicks the ad, and broadcasts drains the main
 * looper and collects the actions sent so far.
 */
package com.sigmob.sdk.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.sigmob.sdk.base.common.BaseBroadcastReceiver;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.sigdsp.pb.Ad;
import com.sigmob.sdk.base.models.sigdsp.pb.MaterialMeta;
import com.sigmob.sdk.base.models.sigdsp.pb.Tracking;

import com.sigmob.windad.AdTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/**
 * The ways a click on a splash ad with a deep link ends (SplashAdView.ClickUrlHandlingListener and
 * its LandingPageResolutionListener).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdViewTest {

    /**
     * A scheme that opens nothing unless a test registers it through resolvable.
     */
    private static final String DEEP_LINK = "sigmobtest://open";

    private StandInServer server;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // The landing route answers with an empty HTML page.
        server.route("/landing", request -> new StandInServer.Reply(200, "text/html", "<html></html>".getBytes("UTF-8")));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Lets the device open the URI. */
    private void resolvable(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "Viewer";
        // Only an ACTION_VIEW intent for exactly this URI becomes openable.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    private SplashAdView clickAdWithDeepLink() {
        // The landing page points at the local /landing route and the deep link is DEEP_LINK; the
        // other fields are left null.
        MaterialMeta material = new MaterialMeta(null, null, null, null, null, null, server.url("/landing"), DEEP_LINK, null, null, 1, null);
        BaseAdUnit unit = new BaseAdUnit(new Ad("splash-1", "1000", "crid-1", false, material, Collections.<Tracking>emptyList()),
                "request-1", activity.getCacheDir());
        SplashAdView view = new SplashAdView(activity, unit, SplashAdHelper.fromAdUnit(unit));
        view.show(container);
        // Clicks the first child of the shown view, which the test treats as the ad's clickable
        // content.
        view.getChildAt(0).performClick();
        return view;
    }

    private List<String> broadcasts() {
        // Broadcasts are delivered through the main looper, so it is idled before reading the sent
        // intents.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void anOpenedDeepLinkIsAClickAndTheSplashStays() {
        resolvable(DEEP_LINK);

        SplashAdView view = clickAdWithDeepLink();

        // With the deep link resolvable, the started activity carries the deep link.
        assertEquals(DEEP_LINK, shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(broadcasts().contains(BaseBroadcastReceiver.ACTION_SPLASH_CLICK));
        // Still attached: opening the deep link does not close the splash.
        assertNotNull(view.getParent());
    }

    @Test
    public void aDeepLinkThatFailsOpensTheLandingPageAndCloses() throws Exception {
        // Only the landing page is resolvable, so opening the deep link fails.
        resolvable(server.url("/landing"));

        SplashAdView view = clickAdWithDeepLink();
        // The landing page opens only after a later step, so the looper is idled until an activity
        // start is queued.
        AdTestSupport.idleUntil(0, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();

        assertEquals(server.url("/landing"), started.getDataString());
        List<String> actions = broadcasts();
        assertTrue(actions.contains(BaseBroadcastReceiver.ACTION_SPLASH_CLICK));
        assertTrue(actions.contains(BaseBroadcastReceiver.ACTION_SPLASH_CLOSE));
        // The view is detached once the splash closes.
        assertNull(view.getParent());
    }
}
