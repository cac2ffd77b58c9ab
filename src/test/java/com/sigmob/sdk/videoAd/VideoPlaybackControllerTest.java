/*
 * Plays a rewarded video in AdActivity through ShowTestSupport and checks how the screen proceeds.
 * The tests cover when the close and skip buttons appear, which broadcasts go out and in what
 * order, the play share carried by the close broadcast, the end card loaded from disk and the
 * tracking requests sent. Each test shows a unit with a 10 s video and steps playback with playTo,
 * so every position below is a share of 10000 ms.
 */
package com.sigmob.sdk.videoAd;

import android.view.View;
import android.webkit.WebView;


import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.ssp.pb.RvConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

import static com.sigmob.sdk.base.common.AdConstants.PLAY_PROCESS_KEY;
import static com.sigmob.sdk.base.common.BaseBroadcastReceiver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackControllerTest {

    @Rule
    public final ShowTestSupport show = new ShowTestSupport();

    /**
     * Turns each request under /track/ into event name and query, so a macro the SDK did not fill
     * stays visible as _PROGRESS_ or _CLICKID_.
     */
    private List<String> trackedEvents() {
        List<String> events = new ArrayList<>();
        for (StandInServer.Received r : show.server.received("/track/")) {
            events.add(r.path.substring("/track/".length()) + "?" + r.query);
        }
        return events;
    }

    @Test
    public void playsToTheEndCardAndClosesWithTheWholeVideoPlayed() throws Exception {
        BaseAdUnit unit = show.unit(show.material(), "1000");
        show.show(unit, 10000);
        // Once the video is prepared, the play broadcast is the only one sent.
        assertEquals(Arrays.asList(ACTION_REWARDED_VIDEO_PLAY), show.actions);

        show.playTo(2600);
        // At 2.6 s the close button is still hidden; by 5 s it shows.
        assertEquals(View.GONE, show.button("关闭").getVisibility());
        show.playTo(5000);
        assertEquals(View.VISIBLE, show.button("关闭").getVisibility());
        show.playTo(10000);
        show.complete();
        assertEquals(Arrays.asList(ACTION_REWARDED_VIDEO_PLAY, ACTION_REWARDED_VIDEO_COMPLETE, ACTION_REWARDED_VIDEO_PLAY_END), show.actions);
        WebView endCard = show.find(CreativeWebView.class, null);
        // The end card is loaded from the unit's local index file.
        assertEquals("file://" + unit.getEndCardIndexPath(), shadowOf(endCard).getLastLoadedUrl());

        show.button("关闭").performClick();
        ShowTestSupport.idle(0);
        // The close broadcast comes fourth, after play, complete and play end.
        assertEquals(ACTION_REWARDED_VIDEO_CLOSE, show.actions.get(3));
        // The whole video was played, so the share is 1.
        assertEquals(1f, (Float) show.data.get(ACTION_REWARDED_VIDEO_CLOSE).get(PLAY_PROCESS_KEY), 0f);
        assertTrue(show.controller.get().isFinishing());

        // Waits for eight tracking requests, one per expected entry, and sorts them so their
        // arrival order does not matter.
        show.await("/track/", 8);
        List<String> tracked = trackedEvents();
        Collections.sort(tracked);
        // start, play_quarter and play_two_quarters keep _PROGRESS_ unfilled while the later
        // events carry 100, and no URL has _CLICKID_ filled.
        assertEquals(Arrays.asList("ad_close?progress=100&clickid=_CLICKID_", "complete?progress=100&clickid=_CLICKID_",
                "finish?progress=100&clickid=_CLICKID_", "play_quarter?progress=_PROGRESS_&clickid=_CLICKID_",
                "play_three_quarters?progress=100&clickid=_CLICKID_", "play_two_quarters?progress=_PROGRESS_&clickid=_CLICKID_",
                "show?progress=100&clickid=_CLICKID_", "start?progress=_PROGRESS_&clickid=_CLICKID_"), tracked);
    }

    /**
     * Before the ad's countdown has passed neither close nor back leaves; a close before the reward
     * point gives the share played and no completion.
     */
    @Test
    public void closeBeforeTheRewardCarriesTheSharePlayed() throws Exception {
        show.show(show.unit(show.material(), "1000"), 10000);
        show.playTo(1000);
        // Back at 1 s is ignored, and the activity keeps running.
        show.controller.get().onBackPressed();
        assertFalse(show.controller.get().isFinishing());

        show.playTo(4000);
        show.button("关闭").performClick();
        ShowTestSupport.idle(0);
        assertEquals(Arrays.asList(ACTION_REWARDED_VIDEO_PLAY, ACTION_REWARDED_VIDEO_CLOSE), show.actions);
        // Closed at 4000 of 10000 ms, so the share is 0.4 and no complete broadcast precedes the
        // close.
        assertEquals(0.4f, (Float) show.data.get(ACTION_REWARDED_VIDEO_CLOSE).get(PLAY_PROCESS_KEY), 0.001f);
        assertTrue(show.controller.get().isFinishing());
    }

    /**
     * With the config's "finished" share at one half, the reward comes at the middle, skip shows and
     * takes the viewer to the end card.
     */
    @Test
    public void skipAfterTheRewardPointOfTheConfigGoesToTheEndCard() throws Exception {
        // Only the rv config is set, with finished at 0.5; the rest of SdkConfig is null.
        SdkConfig.getInstance().update(new com.sigmob.sdk.base.models.ssp.pb.SdkConfig(null, null, null,
                new RvConfig.Builder().finished(0.5f).build(), null, null, null));
        show.show(show.unit(show.material(), "1000"), 10000);
        show.playTo(4000);
        // At 4 s, before the 5 s reward point, skip is hidden; at 6 s it shows.
        assertEquals(View.GONE, show.button("跳过").getVisibility());
        show.playTo(6000);
        assertEquals(View.VISIBLE, show.button("跳过").getVisibility());

        show.button("跳过").performClick();
        ShowTestSupport.idle(0);
        // Skipping past the reward point sends complete and play end, as a full play would.
        assertEquals(Arrays.asList(ACTION_REWARDED_VIDEO_PLAY, ACTION_REWARDED_VIDEO_COMPLETE, ACTION_REWARDED_VIDEO_PLAY_END), show.actions);
        assertTrue(show.find(CreativeWebView.class, null) != null);
        // The close broadcast comes only once the activity is destroyed, and it carries 0.6, the
        // share at which skip was pressed.
        show.controller.pause().stop().destroy();
        ShowTestSupport.idle(0);
        assertEquals(0.6f, (Float) show.data.get(ACTION_REWARDED_VIDEO_CLOSE).get(PLAY_PROCESS_KEY), 0.001f);
        show.await("/track/skip", 1);
        // The skip tracking URL gets progress 60, the percentage at 6000 of 10000 ms.
        assertTrue(trackedEvents().contains("skip?progress=60&clickid=_CLICKID_"));
    }

    @Test
    public void videoErrorFailsThePlayWithoutAClose() throws Exception {
        show.show(show.unit(show.material(), "1000"), 10000);
        // Fires the error listener by hand with the given what and extra codes.
        shadowOf(show.videoView).getOnErrorListener().onError(null, 1, -1004);
        ShowTestSupport.idle(0);
        // Even after destroying the activity, the failed play sends no close broadcast.
        show.controller.pause().stop().destroy();
        ShowTestSupport.idle(0);
        assertEquals(Arrays.asList(ACTION_REWARDED_VIDEO_PLAY, ACTION_REWARDED_VIDEO_PLAY_FAIL), show.actions);
        assertNull(show.data.get(ACTION_REWARDED_VIDEO_CLOSE));
    }
}
