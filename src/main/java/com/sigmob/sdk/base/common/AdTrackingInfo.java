/*
 * Per-ad record of URLs, tracker lists, extras, ad type, orientation, close delay and video
 * duration, plus methods that fire tracking events for the ad. URL lists are wrapped into
 * TrackingEvent objects by toTrackers. They are appended to the impression, close, skip, click,
 * error or close-event lists, and no method here removes entries. The trackAd and
 * trackDeeplinkOpen methods null-check the context and pass the ad unit with a fixed AdEventType
 * to AdEventSender. trackError instead builds an extras map for EventTracker. Instances come from
 * create, which copies only the splash file path from the ad unit.
 */
package com.sigmob.sdk.base.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sigmob.sdk.base.common.util.Preconditions;
import com.sigmob.sdk.base.common.eventTrack.EventCategory;
import com.sigmob.sdk.base.common.eventTrack.EventTracker;
import com.sigmob.sdk.base.common.eventTrack.EventType;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.network.AdEventSender;
import com.sigmob.sdk.videoAd.ProgressTracker;
import com.sigmob.sdk.videoAd.TrackingEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 保存广告信息
 */
public class AdTrackingInfo implements Serializable {

    /**
     * Part of the Serializable form; it must change when the serialized fields change
     * incompatibly.
     */
    private static final long serialVersionUID = 2;


    @Nullable
    protected String landingUrl;

    @Nullable
    protected String redirectUrl;

    @Nullable
    protected String splashFilePath;

    /**
     * A primitive, so it is never null. It reads 0 until setVideoDuration runs, and until then
     * capDuration returns 0 for any positive cap.
     */
    @Nullable
    protected int videoDuration;

    @Nullable
    protected String appUrl;
    @Nullable
    protected String webUrl;
    @Nullable
    protected String fallbackUrl;


    protected String creativeId;

    /**
     * Set only by setAdType when a real type is given. It stays true afterwards, since nothing
     * clears it.
     */
    private boolean typeDefined;


    private int closeDelay;
    @NonNull
    protected AdType adType = AdType.UNDEFINED;

    /**
     * Starts at 1; setOrientation accepts only 1 to 4.
     */
    protected int orientation = 1;

    @NonNull
    protected ArrayList<TrackingEvent> impressionTrackers;
    @NonNull
    protected ArrayList<TrackingEvent> closeTrackers;

    @NonNull
    protected ArrayList<TrackingEvent> skipTrackers;
    @NonNull
    protected ArrayList<TrackingEvent> clickTrackers;
    @NonNull
    protected ArrayList<TrackingEvent> errorTrackers;

    private final List<ProgressTracker> adListeners;
    @NonNull
    protected Map<String, String> extras;




    /**
     * Kept apart from closeTrackers and filled only by addCloseEventTrackers.
     */
    protected ArrayList<TrackingEvent> closeEventTrackers;



    /**
     * Every list and the extras map start empty. The add and put methods can therefore append
     * without null checks, and the getters never return null.
     */
    protected AdTrackingInfo() {
        this.adListeners = new ArrayList();
        this.impressionTrackers = new ArrayList();
        this.closeTrackers = new ArrayList();
        this.skipTrackers = new ArrayList();
        this.clickTrackers = new ArrayList();
        this.extras = new HashMap();
        this.errorTrackers = new ArrayList();



        this.closeEventTrackers = new ArrayList();
    }



    /**
     * Only the splash file path comes from the ad unit; type, URLs and trackers keep their
     * defaults until set.
     */
    public static AdTrackingInfo create(BaseAdUnit baseAdUnit) {

        AdTrackingInfo adTrackingInfo = new AdTrackingInfo();
        adTrackingInfo.loadSplashFilePath(baseAdUnit);
        return adTrackingInfo;
    }

    /**
     * Wraps each URL in a TrackingEvent in list order. Duplicates stay, and an empty list gives an
     * empty result. A null list is refused by Preconditions.checkNotNull before the loop.
     */
    public static List<TrackingEvent> toTrackers(@NonNull List<String> urlStrings) {

        Preconditions.checkNotNull(urlStrings);

        List<TrackingEvent> trackers = new ArrayList<>();
        Iterator<String> iterator = urlStrings.iterator();
        while (iterator.hasNext()) {
            String url = iterator.next();

            trackers.add(new TrackingEvent(url));
        }
        return trackers;
    }


    private void appendImpressionTrackers(@NonNull List<TrackingEvent> impressionTrackers) {
        Preconditions.checkNotNull(impressionTrackers, "impressionTrackers cannot be null");
        this.impressionTrackers.addAll(impressionTrackers);
    }

    @NonNull
    private List<TrackingEvent> getImpressionTrackers() {
        return impressionTrackers;
    }

    @NonNull
    private List<TrackingEvent> getClickTrackers() {
        return clickTrackers;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public void setOrientation(int orientation) {
        // Values outside 1 to 4 are ignored and the previous value is kept; for example,
        // setOrientation(0) or setOrientation(5) leaves the default 1.
        if (orientation > 0 && orientation < 5) {
            this.orientation = orientation;
        }
    }

    /**
     * Fire AD_START message.
     */
    public void trackAdStart(@NonNull Context context, int messageCode, @NonNull BaseAdUnit baseAdUnit) {
        Preconditions.checkNotNull(context, "context cannot be null");
        baseAdUnit.getMacroCommon();


        // The event carries only the ad unit and AD_START; the context serves solely for the null
        // check above.
        AdEventSender.send(baseAdUnit, AdEventType.AD_START);
    }

    /**
     * Fire error message.
     */
    public void trackError(@NonNull Context context, String message, BaseAdUnit baseAdUnit, String requestLoadId,
                           String errorMsg) {
        Preconditions.checkNotNull(context, "context cannot be null");
        EventTracker eventTracker = EventTracker.getInstance();
        Map<String, String> extrasMap = new HashMap();


        // The mapping runs across the parameter names: errorMsg goes under sub_category and
        // message under error_message, while platform is always the literal sigmob. The event is
        // sent with the current adType, so setAdType should run first for a defined type.
        extrasMap.put(AdConstants.PLATFORM_KEY, "sigmob");
        extrasMap.put(AdConstants.SUB_CATEGORY_KEY, errorMsg);
        extrasMap.put(AdConstants.ERROR_MESSAGE_KEY, message);
        extrasMap.put(AdConstants.LOAD_ID_KEY, requestLoadId);
        eventTracker.track(baseAdUnit, EventType.SIGMOB_TRACKING, adType, baseAdUnit.getadslot_id(), EventCategory.SIGMOB_ERROR.getValue(), extrasMap);
    }



    public void setAdType(@Nullable AdType adType) {
        // Null and UNDEFINED are ignored. Once a real type is set, another real type can replace
        // it, but it never returns to UNDEFINED.
        if (adType != null && adType != AdType.UNDEFINED) {
            this.adType = adType;
            this.typeDefined = true;
        }
    }

    public void loadSplashFilePath(BaseAdUnit baseAdUnit) {
        String path = baseAdUnit.getSplashFilePath();
        setSplashFilePath(path);
    }


    public void setCreativeId(@NonNull String creativeId) {
        this.creativeId = creativeId;
    }

    protected void addImpressionTrackerUrls(@NonNull List<String> impressionTrackerUrls) {
        Preconditions.checkNotNull(impressionTrackerUrls, "impressionTrackers cannot be null");
        List<TrackingEvent> impressionTrackerList = toTrackers(impressionTrackerUrls);
        appendImpressionTrackers(impressionTrackerList);
    }


    /**
     * Entries are merged into the existing map, and later values overwrite equal keys; a null map
     * is ignored.
     */
    public void putExtras(@Nullable Map<String, String> extras) {
        if (null != extras) {
            this.extras.putAll(extras);
        }
    }

    public int getOrientation() {
        return orientation;
    }

    public void setCloseDelay(int closeDelay) {
        this.closeDelay = closeDelay;
    }

    /**
     * Fire AD_CLICK message.
     */
    public void trackAdClick(@NonNull Context context, int messageCode, @NonNull BaseAdUnit baseAdUnit) {
        Preconditions.checkNotNull(context, "context cannot be null");

        // Same pattern as trackAdStart, with AD_CLICK as the event.
        AdEventSender.send(baseAdUnit, AdEventType.AD_CLICK);


    }

    public void setLandingUrl(@Nullable String landingUrl) {
        this.landingUrl = landingUrl;
    }



    protected void addCloseTrackerUrls(@NonNull List<String> closeTrackerUrls) {
        Preconditions.checkNotNull(closeTrackerUrls, "impressionTrackers cannot be null");
        List<TrackingEvent> closeTrackerList = toTrackers(closeTrackerUrls);
        addCloseTrackers(closeTrackerList);
    }


    public int getCloseDelay() {
        return closeDelay;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Fire AD_FINISH message.
     */
    public void trackAdFinish(@NonNull Context context, int messageCode, @NonNull BaseAdUnit baseAdUnit) {
        Preconditions.checkNotNull(context, "context cannot be null");

        AdEventSender.send(baseAdUnit, AdEventType.AD_FINISH);

    }

    public void setRedirectUrl(@Nullable String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }


    public void addCloseTrackers(@NonNull List<TrackingEvent> newCloseTrackers) {
        Preconditions.checkNotNull(newCloseTrackers, "closeTrackers cannot be null");
        this.closeTrackers.addAll(newCloseTrackers);
    }

    /**
     * Returns the smaller of the stored duration and the argument. With videoDuration 15, passing
     * 30 gives 15 and passing 10 gives 10.
     */
    @Nullable
    public int capDuration(int customeDuration) {
        return this.videoDuration < customeDuration ? this.videoDuration : customeDuration;
    }

    /**
     * Returns the live list, so a caller's changes alter this object's trackers.
     */
    @NonNull
    public List<TrackingEvent> getCloseTrackers() {
        return closeTrackers;
    }


    /**
     * Fire AD_SKIP message.
     */
    public void trackAdSkip(@NonNull Context context, int messageCode, @NonNull BaseAdUnit baseAdUnit) {

        Preconditions.checkNotNull(context, "context cannot be null");
        AdEventSender.send(baseAdUnit, AdEventType.AD_SKIP);

    }


    protected void setSplashFilePath(@Nullable String splashFilePath) {
        this.splashFilePath = splashFilePath;
    }


    public void addSkipTrackers(@NonNull List<TrackingEvent> newSkipTrackers) {
        Preconditions.checkNotNull(newSkipTrackers, "skipTrackers cannot be null");
        this.skipTrackers.addAll(newSkipTrackers);
    }

    @NonNull
    public List<TrackingEvent> getSkipTrackers() {
        return skipTrackers;
    }

    /**
     * Fire AD_OPEN_DEEPLINK message.
     */
    public void trackDeeplinkOpen(@NonNull Context context, int messageCode, @NonNull BaseAdUnit baseAdUnit) {
        Preconditions.checkNotNull(context, "context cannot be null");

        AdEventSender.send(baseAdUnit, AdEventType.AD_OPEN_DEEPLINK);

    }


    public void setAppUrl(@Nullable String appUrl) {
        // Null is ignored so an earlier URL survives, as in setWebUrl and setFallbackUrl.
        // setLandingUrl and setRedirectUrl, by contrast, store null.
        if (appUrl != null) {
            this.appUrl = appUrl;
        }
    }

    public void addClickTrackerUrls(@NonNull List<String> clickTrackerUrls) {
        Preconditions.checkNotNull(clickTrackerUrls, "clickTrackers cannot be null");
        List<TrackingEvent> clickTrackerList = toTrackers(clickTrackerUrls);
        addClickTrackers(clickTrackerList);
    }

    @NonNull
    public List<TrackingEvent> getErrorTrackers() {
        return errorTrackers;
    }

    public void setWebUrl(@Nullable String webUrl) {
        if (webUrl != null) {
            this.webUrl = webUrl;
        }
    }


    public void addClickTrackers(@NonNull List<TrackingEvent> newClickTrackers) {
        Preconditions.checkNotNull(newClickTrackers, "clickTrackers cannot be null");
        this.clickTrackers.addAll(newClickTrackers);
    }

    @Nullable
    public String getLandingUrl() {
        return this.landingUrl;
    }

    public void setFallbackUrl(@Nullable String fallbackUrl) {
        if (fallbackUrl != null) {
            this.fallbackUrl = fallbackUrl;
        }
    }


    public void addErrorTrackers(@NonNull List<TrackingEvent> newErrorTrackers) {
        Preconditions.checkNotNull(newErrorTrackers, "errorTrackers cannot be null");
        this.errorTrackers.addAll(newErrorTrackers);
    }

    @Nullable
    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    @Nullable
    public String getSplashFilePath() {
        return splashFilePath;
    }

    @Nullable
    public String getAppUrl() {
        return appUrl;
    }

    @Nullable
    public String getWebUrl() {
        return webUrl;
    }

    @Nullable
    public String getFallbackUrl() {
        return fallbackUrl;
    }


    /**
     * Returns the live map that putExtras merges into.
     */
    @NonNull
    public Map<String, String> getExtras() {
        return extras;
    }

    public boolean isTypeDefined() {
        return typeDefined;
    }

    @NonNull
    public AdType getAdType() {
        return adType;
    }

    @Nullable
    public int getVideoDuration() {
        return videoDuration;
    }

    protected void addSkipTrackerUrls(@NonNull List<String> skipTrackerUrls) {
        Preconditions.checkNotNull(skipTrackerUrls, "impressionTrackers cannot be null");
        List<TrackingEvent> skipTrackerList = toTrackers(skipTrackerUrls);
        addSkipTrackers(skipTrackerList);
    }

    /**
     * Appends to clickTrackers, the same list addClickTrackerUrls fills.
     */
    protected void addClickUrls(@NonNull List<String> urlList) {
        Preconditions.checkNotNull(urlList, "impressionTrackers cannot be null");
        List<TrackingEvent> clickUrlsList = toTrackers(urlList);
        addClickTrackers(clickUrlsList);
    }


    /**
     * Appends to closeEventTrackers, not to the closeTrackers list used by addCloseTrackers.
     */
    public void addCloseEventTrackers(@NonNull List<TrackingEvent> newCloseEventTrackers) {
        Preconditions.checkNotNull(newCloseEventTrackers, "closeTrackers cannot be null");
        this.closeEventTrackers.addAll(newCloseEventTrackers);
    }


}
