/*
 * Plays a rewarded video to the end through ShowTestSupport, touches the end card with a down and
 * an up event, and checks where the click leads. Depending on the ad it opens a browser on the
 * landing page, opens an app for a deep link, or makes a DownloadManager request, and channel 2000
 * makes a conversion round trip first. Results are read from the shadow application's started
 * activities, the shadow DownloadManager, the broadcasts collected by the rule and the tracking
 * requests on the local server. When logToTheServer has pointed the log endpoint at that server,
 * the logged end card click events are checked too.
 */
package com.sigmob.sdk.videoAd;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.models.ssp.pb.CommonEndpointsConfig;
import com.sigmob.sdk.base.models.sigdsp.pb.MaterialMeta;

import com.sigmob.windad.AdTestSupport;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.AdServer;
import standin.StandInServer;

import static com.sigmob.sdk.base.common.BaseBroadcastReceiver.ACTION_REWARDED_VIDEO_CLICK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A touch on the end card after the video follows the ad's click path.
 */
@RunWith(RobolectricTestRunner.class)
public class EndCardClickTest {

    @Rule
    public final ShowTestSupport show = new ShowTestSupport();

    /**
     * Registers an activity for ACTION_VIEW on exactly this URL, so that URL opens and others do
     * not.
     */
    private void installApp(String url) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.viewer";
        info.activityInfo.name = "Viewer";
        shadowOf(show.app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    /**
     * Shows the unit with a 10 s video, plays to the end and completes it so the end card appears,
     * then sends one tap and idles until the click broadcast has arrived.
     */
    private void clickEndCard(MaterialMeta.Builder material, String channel) throws Exception {
        show.show(show.unit(material, channel), 10000);
        show.playTo(10000);
        show.complete();
        CreativeWebView endCard = show.find(CreativeWebView.class, null);
        long now = SystemClock.uptimeMillis();
        // The framework hands the touch's later event in the object it used for the down.
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0);
        endCard.dispatchTouchEvent(touch);
        // The same event object is reused for the up, moved by 2 px on each axis, which gives the
        // coordinate "10,20,12,22" checked in the first test.
        touch.setAction(MotionEvent.ACTION_UP);
        touch.setLocation(12, 22);
        endCard.dispatchTouchEvent(touch);
        AdTestSupport.idleUntil(0, () -> show.actions.contains(ACTION_REWARDED_VIDEO_CLICK));
    }

    private void logToTheServer() {
        SdkConfig.getInstance().update(new com.sigmob.sdk.base.models.ssp.pb.SdkConfig(
                new CommonEndpointsConfig(null, null, show.server.url(AdServer.LOG)), null, null, null, null, null, null));
    }

    /** The end card clicks that the event log received. */
    private List<JSONObject> loggedClicks() throws Exception {
        // Picks the server's events with category endcard and sub_category click; it is a Callable
        // so it can be polled and then called once more at the end.
        Callable<List<JSONObject>> clicks = () -> {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject event : AdServer.of(show.server).events()) {
                if ("endcard".equals(event.optString("category")) && "click".equals(event.optString("sub_category"))) {
                    found.add(event);
                }
            }
            return found;
        };
        // Waits for the first such event, then for the SDK's pending requests, so a second click
        // event would still show in the final count.
        AdTestSupport.idleUntil(0, () -> !clicks.call().isEmpty());
        AdTestSupport.awaitRequests();
        return clicks.call();
    }

    private Intent nextStarted() {
        return shadowOf(show.app).getNextStartedActivity();
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) show.app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private DownloadManager.Request onlyDownload() {
        assertEquals(1, downloads().getRequestCount());
        // Request ids are tried upward from 0; the loop relies on the count check above having
        // found exactly one request.
        for (long id = 0; ; id++) {
            if (downloads().getRequest(id) != null) {
                return downloads().getRequest(id);
            }
        }
    }

    private Uri downloadedUri() {
        return shadowOf(onlyDownload()).getUri();
    }

    @Test
    public void landingPageOpensInTheBrowser() throws Exception {
        String landing = show.server.url("/landing");
        installApp(landing);
        logToTheServer();
        // Channel "1000" with the default browser-type material takes the plain landing page path.
        clickEndCard(show.material(), "1000");
        assertTrue(show.actions.contains(ACTION_REWARDED_VIDEO_CLICK));
        assertEquals(Uri.parse(landing), nextStarted().getData());
        assertEquals(1, show.await("/track/click", 1).size());
        // The logged coordinate is down x, down y, up x, up y.
        assertEquals("10,20,12,22", loggedClicks().get(0).getString("coordinate"));
    }

    /**
     * The deep link opens its app; with no app for it, the landing page opens instead.
     */
    @Test
    public void deepLinkOpensTheAppOrFallsBackToTheLandingPage() throws Exception {
        installApp("sigmobtest://item/1");
        // The first click opens the app registered for the deep link and is reported on the
        // deeplink tracking route.
        clickEndCard(show.material().deeplink_url("sigmobtest://item/1"), "1000");
        assertEquals(Uri.parse("sigmobtest://item/1"), nextStarted().getData());
        assertEquals(1, show.await("/track/deeplink", 1).size());

        String landing = show.server.url("/landing");
        installApp(landing);
        // Nothing is registered for item/2, so this click falls back to the registered landing
        // page.
        clickEndCard(show.material().deeplink_url("sigmobtest://item/2"), "1000");
        assertTrue(show.actions.contains(ACTION_REWARDED_VIDEO_CLICK));
        assertEquals(Uri.parse(landing), nextStarted().getData());
        // The landing page was the only activity started by the second click.
        assertNull(nextStarted());
    }

    /**
     * A download ad whose deep link opens no app downloads its landing page, and the click counts once.
     */
    @Test
    public void aDeepLinkWithNoAppOnADownloadAdDownloadsWithOneClick() throws Exception {
        logToTheServer();
        // Download interaction combined with a deep link that no app opens.
        clickEndCard(show.material().deeplink_url("sigmobtest://item/3")
                .interaction_type(InteractionType.DownloadType.getValue()), "1000");
        // What gets downloaded is the landing page URL itself.
        assertEquals(Uri.parse(show.server.url("/landing")), downloadedUri());
        show.await("/track/click", 1);
        // Exactly one logged end card click and one click tracking request, although the deep link
        // was tried first.
        assertEquals(1, loggedClicks().size());
        assertEquals(1, show.server.received("/track/click").size());
    }

    /**
     * A download ad downloads its landing page URL, once while that download runs.
     */
    @Test
    public void downloadGoesThroughTheDownloadManagerOnce() throws Exception {
        clickEndCard(show.material().interaction_type(InteractionType.DownloadType.getValue()), "1000");
        assertEquals(Uri.parse(show.server.url("/landing")), downloadedUri());
        // Marking the request as running means the second tap finds a download in progress.
        shadowOf(onlyDownload()).setStatus(DownloadManager.STATUS_RUNNING);

        // Clears the broadcasts so the next assertion sees only what the second tap causes.
        show.actions.clear();
        long now = SystemClock.uptimeMillis();
        CreativeWebView endCard = show.find(CreativeWebView.class, null);
        endCard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
        // Here separate down and up events are dispatched, the up 50 ms after the down.
        endCard.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 12, 22, 0));
        ShowTestSupport.idle(0);
        // Still one request: the running download is not requested again, and the second tap sends
        // no click broadcast.
        assertEquals(1, downloads().getRequestCount());
        assertFalse(show.actions.contains(ACTION_REWARDED_VIDEO_CLICK));
    }

    /**
     * Source channel "2000" asks the conversion server first and downloads the link it answers,
     * with its click id put into the click tracking.
     */
    @Test
    public void channel2000DownloadsTheConvertedLink() throws Exception {
        clickEndCard(show.material().interaction_type(InteractionType.DownloadType.getValue())
                .landing_page(show.server.url("/convert?ad=1")), AdConstants.SOURCE_CHANNEL_2000);
        List<StandInServer.Received> converts = show.server.received("/convert");
        assertEquals(1, converts.size());
        // The SDK adds acttype=1 to the conversion URL's query.
        assertEquals("ad=1&acttype=1", converts.get(0).query);
        String dstlink = downloadedUri().toString();
        assertTrue(dstlink, dstlink.startsWith(show.server.url("/apps/")));
        // The click id is cut out of the answered link, which has the form /apps/<click id>.apk.
        String clickId = dstlink.substring(show.server.url("/apps/").length(), dstlink.length() - ".apk".length());
        // The click tracking URL ends with the _CLICKID_ macro filled with that id.
        assertTrue(show.await("/track/click", 1).get(0).query.endsWith("clickid=" + clickId));
    }
}
