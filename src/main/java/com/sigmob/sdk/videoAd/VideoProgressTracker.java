/*
 * Runs repeatedly on a Handler during video playback. Each tick drives the countdown, skip, close
 * and reward checks on the playback controller and reports playback milestones. The constructor
 * registers five quartile-event trackers in the shared VideoAdConfig. Each doWork tick asks the
 * config which trackers the current position has reached, reports each one and marks it tracked so
 * it is handled once. Reports go to EventTracker, and the three quarter marks also go through
 * AdEventSender.
 */
package com.sigmob.sdk.videoAd;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.sigmob.sdk.base.common.AdEventType;
import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.eventTrack.EventCategory;
import com.sigmob.sdk.base.common.eventTrack.EventTracker;
import com.sigmob.sdk.base.common.eventTrack.EventType;
import com.sigmob.sdk.base.common.task.RepeatingRunnable;
import com.sigmob.sdk.base.common.util.Preconditions;
import com.sigmob.sdk.base.network.AdEventSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class VideoProgressTracker extends RepeatingRunnable {
    @NonNull
    private final VideoPlaybackController playbackController;
    @NonNull
    private final VideoAdConfig adConfig;

    /**
     * Each construction appends five more trackers to adConfig, so two trackers built over one
     * config would report every milestone twice.
     */
    public VideoProgressTracker(@NonNull final VideoPlaybackController playbackController,
                                @NonNull final VideoAdConfig adConfig,
                                @NonNull final Handler handler) {
        super(handler);

        Preconditions.checkNotNull(playbackController);
        Preconditions.checkNotNull(adConfig);

        
        this.playbackController = playbackController;
        this.adConfig = adConfig;

        List<ProgressTracker> progressTrackers = new ArrayList<ProgressTracker>();
        // Offsets are fractions of the video length; AD_PLAY_COMPLETE sits at 0.85, not 1.0.
        progressTrackers.add(new ProgressTracker(TrackingType.QUARTILE_EVENT, AdEventType.AD_START.name(), 0));
        progressTrackers.add(new ProgressTracker(TrackingType.QUARTILE_EVENT, AdEventType.AD_PLAY_QUARTER.name(), 0.25f));
        progressTrackers.add(new ProgressTracker(TrackingType.QUARTILE_EVENT, AdEventType.AD_PLAY_TWO_QUARTERS.name(), 0.5f));
        progressTrackers.add(new ProgressTracker(TrackingType.QUARTILE_EVENT, AdEventType.AD_PLAY_THREE_QUARTERS.name(), 0.75f));
        progressTrackers.add(new ProgressTracker(TrackingType.QUARTILE_EVENT, AdEventType.AD_PLAY_COMPLETE.name(), 0.85f));
        this.adConfig.addProgressTrackers(progressTrackers);

    }





    /**
     * Sends a PLAY-category tracking event tagged as rewarded video. vtime carries the value
     * passed in, which doWork sets to the video length in ms.
     */
    private void reportQuartileEvent(int vtime, String quartile) {
        EventTracker eventTracker = EventTracker.getInstance();
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("sub_category", quartile);
        properties.put("vtime", String.valueOf(vtime));
        properties.put("platform", "sigmob");
        eventTracker.track(playbackController.getAdUnit(), EventType.SIGMOB_TRACKING, AdType.REWARDED_VIDEO, playbackController.getRequestId(), EventCategory.PLAY.getValue(), properties);
    }

    @Override
    public void doWork() {


        final int videoLengthMs = playbackController.getDuration();
        final int currentPos = playbackController.getCurrentPosition();

        // Until the player reports a positive length, nothing below runs, including the countdown
        // and reward check.
        if (videoLengthMs <= 0) {
            
            return;
        }

        playbackController.updateCountdown();

        // Skip and close are re-checked on every tick, and updateViews refreshes the views before
        // either is shown.
        if (playbackController.canShowSkip()) {
            playbackController.updateViews();
            playbackController.showSkip();

        }
        if (playbackController.canShowClose()) {
            playbackController.updateViews();
            playbackController.showClose();
        }

        if (playbackController.needsRewardCheck()) {
            playbackController.checkReward();
        }


        // E.g. at 7600 ms of 30000 the fraction is about 0.253. AD_START, AD_PLAY_QUARTER and any
        // URL trackers up to that offset come back if not yet tracked.
        final List<TrackingEvent> trackersToNotify = adConfig.getProgressTrackers(currentPos, videoLengthMs);

        for (TrackingEvent trackingEvent : trackersToNotify) {

            // AD_PLAY_COMPLETE only goes to EventTracker, with no AdEventSender call.
            if (trackingEvent.getContent().equals(AdEventType.AD_PLAY_COMPLETE.name())) {
                reportQuartileEvent(videoLengthMs, "0.85");


            } else if (trackingEvent.getContent().equals(AdEventType.AD_PLAY_QUARTER.name())) {
                reportQuartileEvent(videoLengthMs, "0.25");
                AdEventSender.send(playbackController.getAdUnit(), AdEventType.AD_PLAY_QUARTER);

            } else if (trackingEvent.getContent().equals(AdEventType.AD_PLAY_TWO_QUARTERS.name())) {
                reportQuartileEvent(videoLengthMs, "0.50");
                AdEventSender.send(playbackController.getAdUnit(), AdEventType.AD_PLAY_TWO_QUARTERS);
                playbackController.updateViews();

            } else if (trackingEvent.getContent().equals(AdEventType.AD_PLAY_THREE_QUARTERS.name())) {
                reportQuartileEvent(videoLengthMs, "0.75");
                AdEventSender.send(playbackController.getAdUnit(), AdEventType.AD_PLAY_THREE_QUARTERS);

            } else {

                // AD_START and URL-based trackers from the config land here and are passed to the
                // controller by their content.
                playbackController.onTrackingEvent(trackingEvent.getContent());
            }

            // Marking after handling keeps this tracker out of every later getProgressTrackers
            // result.
            trackingEvent.setTracked();
        }
    }
}
