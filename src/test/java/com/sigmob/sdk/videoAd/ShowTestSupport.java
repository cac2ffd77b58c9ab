/*
 * JUnit rule that starts a local server and takes the Robolectric application before each test,
 * then clears SdkConfig and stops the server after it. A test calls unit to build an ad with
 * tracking URLs for every name in EVENTS, then show to register a broadcast receiver, start
 * AdActivity and prepare its VideoView with a duration. playTo and complete then move playback
 * forward. actions and data collect what the receiver heard, while await and find read server
 * requests and views. show must come before playTo, complete, find and button, which use the
 * controller and video view it sets.
 */
package com.sigmob.sdk.videoAd;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.common.BaseBroadcastReceiver;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.sigdsp.pb.Ad;
import com.sigmob.sdk.base.models.sigdsp.pb.MaterialMeta;
import com.sigmob.sdk.base.models.sigdsp.pb.Tracking;

import com.sigmob.windad.AdTestSupport;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Builds a rewarded video ad unit as the load half does, shows it in AdActivity as
 * RewardVideoController does, and plays its video through Robolectric's VideoView.
 */
public final class ShowTestSupport extends ExternalResource {

    /**
     * The same id goes to the receiver and to AdActivity.start, tying the receiver to the screen
     * being shown.
     */
    static final long BROADCAST_ID = 42L;
    /**
     * Each name becomes a tracking event type with its own URL /track/<name>, whose query holds
     * the _PROGRESS_ and _CLICKID_ macros for the SDK to fill.
     */
    static final String[] EVENTS = {"start", "play_quarter", "play_two_quarters", "play_three_quarters", "complete",
            "finish", "skip", "show", "click", "deeplink", "ad_close"};

    /** Every broadcast of the screen, as action and data. */
    final List<String> actions = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Extras of the last broadcast of each action, taken from the DATA_KEY extra; a repeated
     * action overwrites its earlier entry.
     */
    final Map<String, Map<String, Object>> data = new HashMap<>();

    StandInServer server;
    Application app;
    ActivityController<AdActivity> controller;
    VideoView videoView;

    @Override
    protected void before() throws Throwable {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Override
    protected void after() {
        SdkConfig.getInstance().update(null);
        server.stop();
    }

    /**
     * Default material with video, end card and landing page on the local server, browser
     * interaction, click_type 2 and video_reciprocal_millisecond 3000; tests change it through the
     * returned builder.
     */
    MaterialMeta.Builder material() {
        return new MaterialMeta.Builder().video_url(server.url("/files/video.mp4"))
                .endcard_url(server.url("/files/endcard.tgz")).landing_page(server.url("/landing"))
                .interaction_type(InteractionType.BrowserType.getValue()).click_type(2).video_reciprocal_millisecond(3000);
    }

    /**
     * channel becomes ad_source_channel, which EndCardClickTest uses to choose the click path.
     */
    BaseAdUnit unit(MaterialMeta.Builder material, String channel) throws IOException {
        List<Tracking> trackings = new ArrayList<>();
        for (String event : EVENTS) {
            trackings.add(new Tracking.Builder().tracking_event_type(event)
                    .tracking_url(Collections.singletonList(server.url("/track/" + event + "?progress=_PROGRESS_&clickid=_CLICKID_"))).build());
        }
        BaseAdUnit unit = new BaseAdUnit(new Ad.Builder().adslot_id("slot1").ad_source_channel(channel).forbiden_parse_landingpage(false)
                .material(material.build()).ad_tracking(trackings).build(), "request1", app.getCacheDir());
        // the video as the load half leaves it on disk
        new File(unit.getVideoPath()).createNewFile();
        return unit;
    }

    void show(BaseAdUnit unit, int durationMillis) {
        // Clears earlier broadcasts so each show starts a fresh record.
        actions.clear();
        data.clear();
        // The anonymous receiver registers itself from its instance initializer as soon as it is
        // created.
        new BaseBroadcastReceiver(BROADCAST_ID) {
            {
                register(this, app);
            }

            @Override
            public IntentFilter getIntentFilter() {
                IntentFilter filter = new IntentFilter();
                for (String action : new String[]{ACTION_REWARDED_VIDEO_PLAY, ACTION_REWARDED_VIDEO_PLAY_END,
                        ACTION_REWARDED_VIDEO_COMPLETE, ACTION_REWARDED_VIDEO_PLAY_FAIL, ACTION_REWARDED_VIDEO_CLICK,
                        ACTION_REWARDED_VIDEO_CLOSE}) {
                    filter.addAction(action);
                }
                return filter;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only broadcasts that shouldConsumeBroadcast accepts are recorded.
                if (shouldConsumeBroadcast(intent)) {
                    actions.add(intent.getAction());
                    data.put(intent.getAction(), (Map<String, Object>) intent.getSerializableExtra(AdConstants.DATA_KEY));
                }
            }
        };
        // AdActivity.start only queues the intent; Robolectric then builds the activity from it
        // and takes it through setup.
        AdActivity.start(app, AdActivity.class, unit, BROADCAST_ID);
        Intent started = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(AdActivity.class, started).setup();
        videoView = find(VideoView.class, null);
        ShadowVideoView shadowVideo = shadowOf(videoView);
        // The duration is set before onPrepared fires, so the controller sees the right length
        // when prepare is reported.
        shadowVideo.setDuration(durationMillis);
        shadowVideo.getOnPreparedListener().onPrepared(null);
        idle(0);
    }

    /** Plays on to the position and lets the progress tracker tick. */
    void playTo(int positionMillis) {
        // 600 ms of looper time lets the progress tracker run after the seek.
        videoView.seekTo(positionMillis);
        idle(600);
    }

    void complete() {
        // Fires the completion callback by hand, as the player would at the end of the video.
        shadowOf(videoView).getOnCompletionListener().onCompletion(null);
        idle(0);
    }

    static void idle(long millis) {
        // Runs the main looper tasks that fall due within the given time, advancing its clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    TextView button(String text) {
        return find(TextView.class, text);
    }

    <T extends View> T find(Class<T> type, String text) {
        // Searches the shown activity's decor view through AdTestSupport.find.
        return AdTestSupport.find(controller.get().getWindow().getDecorView(), type, text);
    }

    /** Waits for the requests that the SDK sends on its own threads. */
    List<StandInServer.Received> await(String path, int count) throws Exception {
        // Polls until at least count requests have reached the path, then idles once more so main
        // thread work they trigger runs; it returns all of them, which can be more than count.
        AdTestSupport.idleUntil(0, () -> server.received(path).size() >= count);
        idle(0);
        return server.received(path);
    }
}
