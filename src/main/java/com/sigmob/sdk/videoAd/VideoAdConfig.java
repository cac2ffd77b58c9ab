/*
 * Holds the playback, end-card and tracking settings for one video ad, built by create from a
 * BaseAdUnit and the SdkConfig singleton. Tracking URLs from the ad unit are sorted into per-event
 * lists or handed to the end card. Progress trackers, both from URLs and from
 * VideoProgressTracker, share one list kept sorted by offset. During playback, getProgressTrackers
 * returns the trackers the current position has reached and that are not yet marked. The report
 * methods fill the ad unit's macros before sending an ad event. initEndCard must run before show
 * and click URLs are routed, since those are skipped while no end card exists.
 */
package com.sigmob.sdk.videoAd;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sigmob.sdk.base.common.AdEventType;
import com.sigmob.sdk.base.common.AdTrackingInfo;
import com.sigmob.sdk.base.common.CreativeType;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.util.Preconditions;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.RewardVideoMacroCommon;
import com.sigmob.sdk.base.models.RewardVideoMacroCommon.RewardVideoMarco;
import com.sigmob.sdk.base.models.sigdsp.pb.MaterialMeta;
import com.sigmob.sdk.base.models.sigdsp.pb.Tracking;
import com.sigmob.sdk.base.network.AdEventSender;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class VideoAdConfig extends AdTrackingInfo implements Serializable {
    
    
    protected static final long serialVersionUID = 2L;

    /**
     * Defaults to 3; setVideoOrientation keeps it unless the new value is 1 to 4.
     */
    protected int videoOrientation = 3;
    /**
     * Defaults to 4; setDismissMode keeps it unless the new value is 1 to 4.
     */
    protected int dismissMode = 4;
    protected float playbackSpeed = 1.0f;
    /**
     * create copies this from the material's video_reciprocal_millisecond; setReciprocalMillis
     * stores any value unchecked.
     */
    protected int reciprocalMillis = -1000;
    protected boolean endCardShown = false;

    
    @NonNull
    protected final ArrayList<TrackingEvent> pauseTrackers = new ArrayList<TrackingEvent>();
    
    @NonNull
    protected final ArrayList<TrackingEvent> resumeTrackers = new ArrayList<TrackingEvent>();
    
    /**
     * Filled from "complete" tracking URLs and returned live by getCompleteTrackers.
     */
    protected final ArrayList<TrackingEvent> completeTrackers = new ArrayList<TrackingEvent>();
    @Nullable
    protected EndCardConfig endCardConfig;

    @Nullable
    protected EndCardConfig interactiveConfig;

    
    /**
     * Shared by URL-based and quartile trackers. addProgressTrackers re-sorts it after each add,
     * and getProgressTrackers relies on that order to stop early.
     */
    private final List<ProgressTracker> progressTrackers = new ArrayList<ProgressTracker>();
    
    @NonNull
    protected final ArrayList<TrackingEvent> finishTrackers = new ArrayList<TrackingEvent>();
    
    @NonNull
    protected boolean adPrepared = false;
    /**
     * Close delay, written by setCloseDelay and read by getCloseDelay.
     */
    private int skipOffset;
    /**
     * Becomes true once setAdType accepts a defined ad type.
     */
    private boolean hasCustomClickType;

    // Replaces the video event macro in every URL of the array.
    @Nullable
    private List<String> buildTrackingUrls(@Nullable String trackingEvent,
                                           @NonNull JSONArray jsonArray) {
        Preconditions.checkNotNull(jsonArray);
        
        // A null event yields null rather than an empty list, so callers must handle both.
        if (trackingEvent == null) {
            return null;
        }
        
        List<String> trackingUrls = new ArrayList<String>();
        for (int i = 0; i < jsonArray.length(); i++) {
            String impressionUrl = jsonArray.optString(i);
            
            if (impressionUrl != null) {
                // Every occurrence of the macro is replaced; with "start", a?e=%%VIDEO_EVENT%%
                // becomes a?e=start.
                trackingUrls.add(
                        impressionUrl.replace("%%VIDEO_EVENT%%",
                                trackingEvent));
            }
        }
        
        return trackingUrls;
    }

    private VideoAdConfig() {
        super();
    }

    
    /**
     * Routes each tracking entry of the ad unit by its event-type string.
     */
    private void dispatchTrackings(@NonNull BaseAdUnit adUnit, SdkConfig adStatus) {
        List<Tracking> tracking = adUnit.getAd_tracking();
        // Types not listed in the switch are ignored. A null list, or a null tracking_event_type
        // in the string switch, throws NullPointerException.
        for (Tracking tk : tracking
                ) {
            switch (tk.tracking_event_type) {
               
                case "start":
                    addImpressionTrackerUrls(tk.tracking_url);
                    break;
                
                // click, show and companion_click go to the end card and are skipped while
                // endCardConfig is still null.
                case "click":
                    sendClickTrackers(tk.tracking_url);
                    break;
                case "show":
                    sendShowTrackers(tk.tracking_url);
                    break;
                case "deeplink":
                    addClickUrls(tk.tracking_url);
                    break;

                // Quartile URLs become progress trackers keyed on 0.25, 0.5 or 0.75.
                // getProgressTrackers compares these with position divided by length.
                case "play_quarter":
                    addFractionalTrackers(tk.tracking_url, 0.25f, tk.tracking_event_type);
                    break;
                case "play_two_quarters":
                    addFractionalTrackers(tk.tracking_url, 0.5f, tk.tracking_event_type);
                    break;
                case "play_three_quarters":
                    addFractionalTrackers(tk.tracking_url, 0.75f, tk.tracking_event_type);
                    break;
                case "complete":
                    addCompleteUrlTrackers(tk.tracking_url);
                    break;
                case "finish":
                    addFinishUrlTrackers(tk.tracking_url);
                    break;

                case "skip":
                    addSkipTrackerUrls(tk.tracking_url);
                    break;
                case "companion_click":
                    sendCompanionClickTrackers(tk.tracking_url);
                    break;
                case "ad_close":
                    addCloseTrackerUrls(tk.tracking_url);
                    break;

            }
        }

    }

    /**
     * Wraps each URL in a ProgressTracker that carries the fraction and event name, then merges
     * them into the shared sorted list. An empty urls list adds nothing.
     */
    private void addFractionalTrackers(@NonNull final List<String> urls, final float quartile,
                                       @NonNull final String qtEvent) {
        Preconditions.checkNotNull(urls);
        
        final List<ProgressTracker> progressTrackers = new ArrayList<ProgressTracker>();
        for (String quartileUrl : urls) {
            progressTrackers.add(new ProgressTracker(TrackingType.TRACKING_URL,
                    quartileUrl, quartile, qtEvent));
        }
        addProgressTrackers(progressTrackers);
    }

    private void setAdPrepared(final boolean prepared) {
        this.adPrepared = prepared;
    }

    /**
     * Order matters: the end card is built first. The later setEndCardShown call with the
     * SdkConfig value replaces the one derived from the creative type.
     */
    public static VideoAdConfig create(BaseAdUnit adUnit) {
        VideoAdConfig videoAdConfig = new VideoAdConfig();
        
        
        videoAdConfig.setSplashFilePath(adUnit.getVideoPath());
        videoAdConfig.initEndCard(adUnit);
        
        
        videoAdConfig.setAdPrepared(true);


        videoAdConfig.setReciprocalMillis(adUnit.getMaterial().video_reciprocal_millisecond);

        videoAdConfig.setEndCardShown(adUnit.getMaterial().creative_type != CreativeType.CreativeTypeVideo_transparent_html.getCode());
        // These SdkConfig values pass through range-checking setters, so an out-of-range value
        // keeps the default. Duration is clamped to 0..100, and orientations or dismiss modes
        // outside 1..4 are ignored.
        videoAdConfig.setVideoDuration(SdkConfig.getInstance().getVideoDuration());
        videoAdConfig.setVideoOrientation(SdkConfig.getInstance().getVideoOrientation());
        videoAdConfig.setOrientation(SdkConfig.getInstance().getOrientation());
        videoAdConfig.setDismissMode(SdkConfig.getInstance().getDismissMode());
        videoAdConfig.setAdType(SdkConfig.getInstance().getAdType());
        videoAdConfig.setEndCardShown(SdkConfig.getInstance().isEndCardShown());


        return videoAdConfig;
    }

    /**
     * A null ad unit leaves endCardConfig null, so hasEndCard stays false and end-card trackers
     * are skipped.
     */
    private void initEndCard(@Nullable BaseAdUnit baseAdUnit) {
        if (baseAdUnit != null) {
            MaterialMeta materialMeta = baseAdUnit.getMaterial();
            ClickType clickType;
            // Material click_type 2 selects image clicks; every other value, including 0, falls to
            // JAVASCRIPT.
            if (materialMeta.click_type == 2) {
                clickType=ClickType.IMAGE;//click image
            } else {
                clickType=ClickType.JAVASCRIPT;
            }

            // An EndCardURL creative points at the remote html_url as a URL_RESOURCE. Every other
            // creative type uses the local end-card index path as a NATIVE_RESOURCE.
            String content=baseAdUnit.getMaterial().creative_type != CreativeType.CreativeTypeVideo_EndCardURL.getCode() ? baseAdUnit.getEndCardIndexPath():baseAdUnit.getMaterial().html_url;

            CreativeResourceType creativeResourceType= baseAdUnit.getMaterial().creative_type != CreativeType.CreativeTypeVideo_EndCardURL.getCode()?CreativeResourceType.NATIVE_RESOURCE:CreativeResourceType.URL_RESOURCE;
            CreativeResource creativeResource = new CreativeResource(
                    content,
                    creativeResourceType,
                    clickType,720,1024);
            endCardConfig = new EndCardConfig(768, 1024, materialMeta.interaction_type,materialMeta.landing_page,materialMeta.deeplink_url,null,null,creativeResource);

        }
    }

    private void addCompleteTrackers(@NonNull final List<TrackingEvent> trackers) {

        Preconditions.checkNotNull(trackers, "completeTrackers cannot be null");
        
        completeTrackers.addAll(trackers);
    }

    
    /**
     * Click URLs become progress trackers at offset 0.0, so they sort to the front of the shared
     * list.
     */
    private void addClickProgressTrackers(@NonNull final List<String> trackers) {
        Preconditions.checkNotNull(trackers);
        
        final List<ProgressTracker> clickProgressTrackers = new ArrayList<ProgressTracker>();
        for (final String clickTracker : trackers) {
            clickProgressTrackers.add(new ProgressTracker(clickTracker, 0.0f));
        }
        
        addProgressTrackers(clickProgressTrackers);
    }



    /**
     * Converts the URLs with toTrackers and appends them to completeTrackers; duplicates are kept.
     */
    private void addCompleteUrlTrackers(@NonNull final List<String> trackers) {
        Preconditions.checkNotNull(trackers);
        
        final List<TrackingEvent> completeTrackingEvent = toTrackers(
                trackers);
        addCompleteTrackers(completeTrackingEvent);
    }




    /**
     * Stores rather than sends: the URLs are converted and added to the end card as creative-view
     * trackers, and only when an end card exists.
     */
    private void sendShowTrackers(@NonNull final List<String> trackers) {
        Preconditions.checkNotNull(trackers);
        
        if (hasEndCard()) {
            final List<TrackingEvent> showTrackers = toTrackers(trackers);
            endCardConfig.addCreativeViewTrackers(showTrackers);
        }
    }

    /**
     * Stores the URLs on the end card as click trackers, only when one exists.
     */
    private void sendClickTrackers(@NonNull final List<String> trackers) {
        Preconditions.checkNotNull(trackers);
        
        if (hasEndCard()) {
            final List<TrackingEvent> clickTrackers = toTrackers(trackers);
            endCardConfig.addClickTrackers(clickTrackers);
        }
    }


    
    private void addFinishTrackers(@NonNull final List<TrackingEvent> trackers) {
        
        Preconditions.checkNotNull(trackers, "completeTrackers cannot be null");
        
        finishTrackers.addAll(trackers);
    }


    /**
     * Converts "finish" URLs and appends them to finishTrackers.
     */
    private void addFinishUrlTrackers(@NonNull final List<String> trackers) {
        
        Preconditions.checkNotNull(trackers);
        
        final List<TrackingEvent> finishTrackingEvent = toTrackers(
                trackers);
        addFinishTrackers(finishTrackingEvent);
    }



    /**
     * Stores the URLs on the end card as secondary click trackers, only when one exists.
     */
    private void sendCompanionClickTrackers(@NonNull final List<String> trackers) {


        Preconditions.checkNotNull(trackers);
        
        if (hasEndCard()) {
            final List<TrackingEvent> companionClickTrackers = toTrackers(
                    trackers);
            endCardConfig.addSecondaryClickTrackers(companionClickTrackers);
        }
    }

    private boolean hasEndCard() {
        return (endCardConfig != null);
    }

    public boolean isEndCardShown() {
        return endCardShown;
    }

    /**
     * Returns endCardConfig as is. It is null when initEndCard had no ad unit or setEndCardConfig
     * passed null.
     */
    @Nullable
    public EndCardConfig getEndCard() {
        if (endCardConfig != null)
            return endCardConfig;

        return null;
    }


    @Override
    public String getCreativeId() {
        return creativeId;
    }

    
    /**
     * Returns the progress trackers the current position has reached that are not yet tracked, and
     * leaves them in the list. The caller marks them with setTracked so a later call skips them.
     */
    public List<TrackingEvent> getProgressTrackers(final int currentPos,
                                                   final int videoLengthMs) {
        
        // A zero or negative length, or a negative position, yields an immutable empty list. This
        // also avoids dividing by zero below.
        if (videoLengthMs <= 0 || currentPos < 0) {
            return Collections.emptyList();
        }
        
        final List<TrackingEvent> trackersToNotify = new ArrayList<TrackingEvent>();
        
        // The cast makes the division floating point: position 7500 of length 30000 gives 0.25.
        // Integer division would give 0 for any position before the end.
        final ProgressTracker currentTracker = new ProgressTracker("", (float) currentPos / videoLengthMs);
        
        int trackersCount = progressTrackers.size();
        
        // The list is sorted, so the walk stops at the first tracker whose compareOffset against
        // the current fraction is positive. With trackers at 0, 0.25 and 0.5 and a fraction of
        // 0.3, the first two are candidates and the loop breaks at 0.5.
        for (int i = 0 ; i < trackersCount; i++) {
            ProgressTracker progressTracker = progressTrackers.get(i);
            
            if (progressTracker.compareOffset(currentTracker) > 0) {
                break;
            } else if (!progressTracker.isTracked()) {
                

                trackersToNotify.add(progressTracker);
            }
        }
        
        return trackersToNotify;
    }

    public void setPlaybackSpeed(float speed) {
        playbackSpeed = speed;
    }

    /**
     * Only 1 to 4 are stored; any other value keeps the current orientation.
     */
    @Override
    public void setOrientation(int orientation) {
        if (orientation > 0 && orientation < 5)
            this.orientation = orientation;
    }

    /**
     * Only validates context; no state changes and no event is sent.
     */
    public void onPlaybackReady(@NonNull Context context, int videoDuration) {
        
        Preconditions.checkNotNull(context, "context cannot be null");
        
    }

    /**
     * Sets the end time to the video length in seconds and progress to 100, then sends
     * AD_COMPLETE.
     */
    public void reportAdComplete(@NonNull Context context, int videoCurrentPosition, int videoDuration, @NonNull BaseAdUnit adUnit) {
        Preconditions.checkNotNull(context, "context cannot be null");

        RewardVideoMacroCommon macroCommon = adUnit.getMacroCommon();
        // The declared type already matches, so instanceof only filters out a null macro holder.
        // In that case the event is still sent, without macros.
        if (macroCommon instanceof RewardVideoMacroCommon) {
            // Integer division truncates to whole seconds, e.g. 30999 ms gives 30.
            macroCommon.addMarcoKey(RewardVideoMarco._ENDTIME_, String.valueOf(videoDuration / 1000));
            macroCommon.addMarcoKey(RewardVideoMarco._PROGRESS_, String.valueOf(100));
        }

        AdEventSender.send(adUnit, AdEventType.AD_COMPLETE);
    }

    /**
     * Fills the current-time and start-time macros with the video length in whole seconds and
     * marks the first frame as played, then sends AD_START.
     */
    @Override
    public void trackAdStart(@NonNull Context context, int videoDuration, @NonNull BaseAdUnit adUnit) {
        Preconditions.checkNotNull(context, "context cannot be null");

        RewardVideoMacroCommon macroCommon = adUnit.getMacroCommon();
        if (macroCommon instanceof RewardVideoMacroCommon) {
            macroCommon.addMarcoKey(RewardVideoMarco._CUR_TIME_, String.valueOf(videoDuration / 1000));
            macroCommon.addMarcoKey(RewardVideoMarco._START_TIME_, String.valueOf(videoDuration / 1000));
            macroCommon.addMarcoKey(RewardVideoMarco._PLAYFIRSTFRAME_, String.valueOf(1));
        }

        AdEventSender.send(adUnit, AdEventType.AD_START);
    }

    /**
     * Null and UNDEFINED are ignored, leaving the previous ad type and the custom flag unchanged.
     */
    @Override
    public void setAdType(@Nullable AdType adType) {
        
        if (adType != null && adType != AdType.UNDEFINED) {
            this.adType = adType;
            this.hasCustomClickType = true;
        }
    }




    /**
     * Replaces the end card built by initEndCard. Passing null is allowed, after which hasEndCard
     * is false.
     */
    public void setEndCardConfig(@Nullable EndCardConfig interactiveConfig, @Nullable EndCardConfig endCardConfig) {

        this.endCardConfig = endCardConfig;


    }


    @Override
    public void setCreativeId(@NonNull String creativeId) {
        this.creativeId = creativeId;
    }


    @Override
    public int getOrientation() {
        return orientation;
    }

    @Override
    public void setCloseDelay(int time) {
        this.skipOffset = time;

    }

    /**
     * Like onPlaybackReady, only validates context.
     */
    public void onCreativeLoaded(@NonNull Context context, int videoDuration) {
        Preconditions.checkNotNull(context, "context cannot be null");

    }

    /**
     * Progress is the played percentage in integer math: position 7500 of 30000 gives
     * 7500*100/30000 = 25. videoDuration must be non-zero, since integer division by zero throws
     * ArithmeticException.
     */
    public void reportSkip(@NonNull Context context, int videoCurrentPosition, int videoDuration, @NonNull BaseAdUnit adUnit) {

        Preconditions.checkNotNull(context, "context cannot be null");

        RewardVideoMacroCommon macroCommon = adUnit.getMacroCommon();
        if (macroCommon instanceof RewardVideoMacroCommon) {
            macroCommon.addMarcoKey(RewardVideoMarco._ENDTIME_, String.valueOf(videoCurrentPosition / 1000));
            macroCommon.addMarcoKey(RewardVideoMarco._PROGRESS_, String.valueOf(videoCurrentPosition * 100 / videoDuration));
        }
        AdEventSender.send(adUnit, AdEventType.AD_SKIP);

    }

    public void setEndCardShown(boolean endCardShown) {
        this.endCardShown = endCardShown;
    }


    @Override
    public int getCloseDelay() {

        return skipOffset;
    }

    /**
     * Stores a percentage clamped to 0..100: -5 becomes 0 and 150 becomes 100. capDuration applies
     * it to a stream length.
     */
    @Override
    public void setVideoDuration(int time) {
        if (time < 0)
            time = 0;
        else if (time > 100) {
            this.videoDuration = 100;
            return;
        }
        this.videoDuration = time;
    }

    /**
     * Uses the same progress arithmetic and non-zero duration rule as reportSkip, adds completion
     * and last-frame flags, then sends AD_FINISH.
     */
    public void reportFinish(@NonNull Context context, int videoCurrentPosition, int videoDuration, @NonNull BaseAdUnit adUnit) {
        Preconditions.checkNotNull(context, "context cannot be null");

        RewardVideoMacroCommon macroCommon = adUnit.getMacroCommon();
        if (macroCommon instanceof RewardVideoMacroCommon) {
            macroCommon.addMarcoKey(RewardVideoMarco._PROGRESS_, String.valueOf(videoCurrentPosition * 100 / videoDuration));
            macroCommon.addMarcoKey(RewardVideoMarco._COMPLETED_, String.valueOf(1));
            macroCommon.addMarcoKey(RewardVideoMarco._PLAYLASTFRAME_, String.valueOf(1));
            macroCommon.addMarcoKey(RewardVideoMarco._ENDTIME_, String.valueOf(videoCurrentPosition / 1000));
        }
        AdEventSender.send(adUnit, AdEventType.AD_FINISH);
    }

    /**
     * Only validates context; nothing is sent here.
     */
    @Override
    public void trackAdFinish(@NonNull Context context, int videoDuration, @NonNull BaseAdUnit adUnit) {
        Preconditions.checkNotNull(context, "context cannot be null");

    }

    /**
     * Scales a stream length by the stored percentage with float math, then truncates: 30000 ms at
     * 50 gives 15000.
     */
    @Override
    @Nullable
    public int capDuration(int streamLength) {

        return (int) (streamLength * (videoDuration / 100.0f));

    }




    public void setVideoOrientation(int videoOrientation) {
        if (videoOrientation > 0 && videoOrientation < 5)
            this.videoOrientation = videoOrientation;
    }

    /**
     * A null argument keeps the previous value; setWebUrl and setFallbackUrl behave the same way.
     */
    @Override
    public void setAppUrl(@Nullable String appUrl) {

        if (appUrl != null)
            this.appUrl = appUrl;
    }

    public void setDismissMode(int dismissMode) {
        if (dismissMode > 0 && dismissMode < 5)
            this.dismissMode = dismissMode;
    }

    @Override
    public void setWebUrl(@Nullable String webUrl) {

        if (webUrl != null)
            this.webUrl = webUrl;
    }

    public void setReciprocalMillis(int reciprocalMillis) {
        this.reciprocalMillis = reciprocalMillis;
    }

    @Override
    public void setFallbackUrl(@Nullable String fallbackUrl) {

        if (fallbackUrl != null)
            this.fallbackUrl = fallbackUrl;
    }




    /**
     * Appends only; nothing in this class clears the list, so repeated calls accumulate
     * duplicates.
     */
    public void addPauseTrackers(@NonNull List<TrackingEvent> pauseTrackers) {


        Preconditions.checkNotNull(pauseTrackers, "pauseTrackers cannot be null");

        this.pauseTrackers.addAll(pauseTrackers);
    }

    @Override
    @Nullable
    public String getAppUrl() {

        return appUrl;
    }

    public void addResumeTrackers(@NonNull List<TrackingEvent> resumeTrackers) {
        Preconditions.checkNotNull(resumeTrackers, "resumeTrackers cannot be null");

        this.resumeTrackers.addAll(resumeTrackers);
    }

    @Override
    @Nullable
    public String getWebUrl() {

        return webUrl;
    }

    /**
     * Sorting after every add keeps the order getProgressTrackers depends on. Collections.sort is
     * stable, so trackers with equal offsets keep their insertion order.
     */
    public void addProgressTrackers(@NonNull List<ProgressTracker> progTracking) {
        Preconditions.checkNotNull(progTracking, "fractionalTrackers cannot be null");
        
        progressTrackers.addAll(progTracking);
        Collections.sort(progressTrackers);
    }

    @Override
    @Nullable
    public String getFallbackUrl() {

        return fallbackUrl;
    }

    @Override
    @NonNull
    public AdType getAdType() {

        return adType;
    }

    @Override
    @Nullable
    public int getVideoDuration() {

        return videoDuration;
    }




    public int getVideoOrientation() {

        return videoOrientation;
    }


    public int getDismissMode() {

        return dismissMode;
    }


    public float getPlaybackSpeed() {

        return playbackSpeed;
    }

    /**
     * Always 0, so playback starts from the beginning.
     */
    public int getStartOffset() {

        return 0;
    }



    /**
     * These getters return the live lists, so a caller's changes alter this config.
     */
    @NonNull
    public List<TrackingEvent> getPauseTrackers() {

        return pauseTrackers;
    }

    @NonNull
    public List<TrackingEvent> getResumeTrackers() {

        return resumeTrackers;
    }

    @NonNull
    public List<TrackingEvent> getCompleteTrackers() {


        return completeTrackers;
    }

    /**
     * True for any config built by create.
     */
    public boolean isAdPrepared() {
        return adPrepared;
    }

    public int getReciprocalMillis() {

        return this.reciprocalMillis;
    }
}
