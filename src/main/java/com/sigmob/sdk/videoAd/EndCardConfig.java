/*
 * Holds an end card's timings, URLs and tracker lists, and turns user clicks on it into browser
 * launches, deep links or app downloads, reporting each step to event tracking. handleClick is the
 * entry point: a non-empty deep link goes through openLandingPage, and otherwise interactionType
 * sends the click to openClickUrl for download types or to openLandingPage for the browser type. A
 * deep link that cannot be followed falls back to performClick, which resolves the landing page
 * and launches it or hands it to openClickUrl. Outcomes reach the optional ClickActionListener.
 * onAdClosed cancels any conversion request still queued under the "GDTRequestConvert" tag that
 * openClickUrl sets.
 */
package com.sigmob.sdk.videoAd;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.common.AdEventType;
import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.AppDownloader;
import com.sigmob.sdk.base.common.eventTrack.EventCategory;
import com.sigmob.sdk.base.common.eventTrack.EventTracker;
import com.sigmob.sdk.base.common.eventTrack.EventType;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.common.util.Intents;
import com.sigmob.sdk.base.common.util.Preconditions;
import com.sigmob.sdk.base.common.url.LandingPageResolver;
import com.sigmob.sdk.base.common.url.UrlAction;
import com.sigmob.sdk.base.common.url.UrlHandlingListener;
import com.sigmob.sdk.base.common.util.UrlHandlerBuilder;
import com.sigmob.sdk.base.common.util.UrlResolutionListener;
import com.sigmob.sdk.base.exceptions.IntentNotResolvableException;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.RewardVideoMacroCommon;
import com.sigmob.sdk.base.network.AdEventSender;
import com.sigmob.sdk.base.network.GDTConvertListener;
import com.sigmob.sdk.base.network.GDTConvertRequest;
import com.sigmob.sdk.base.network.Networking;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EndCardConfig implements Serializable {

    private static final long serialVersionUID = 0L;
    private final int rewardTime;
    private final int closeTime;
    /**
     * Package-visible and may be null, so every path that reports an outcome checks it first.
     */
    ClickActionListener listener;
    @NonNull
    private final CreativeResource adConfig;
    @NonNull
    private final List<TrackingEvent> creativeViewTrackers;
    @NonNull
    private final List<TrackingEvent> secondaryClickTrackers = new ArrayList<>();
    /**
     * Required by both performClick and the non-deep-link branch of handleClick; when it is empty,
     * both paths report onActionFailed.
     */
    @Nullable
    private String landingPageUrl;
    @NonNull
    private final List<TrackingEvent> clickTrackers;
    /**
     * An InteractionType code compared through getValue. In handleClick, a value outside 1 to 3
     * logs an error and reports onActionFailed.
     */
    private final int interactionType;
    /**
     * When non-empty, it takes precedence over the landing page in handleClick.
     */
    private String deepLinkUrl;
    /**
     * Null until the first download. startDownload sets it to the last URL handed to
     * AppDownloader, and openClickUrl checks that URL to refuse a new click while the download
     * runs.
     */
    private String downloadUrl;

    EndCardConfig(final int rewardTime,
                  final int closeTime,
                  final int interactionType,
                  @Nullable final String landingPageUrl,
                  @Nullable final String deepLinkUrl,
                  @Nullable List<TrackingEvent> clickTrackers,
                  @Nullable List<TrackingEvent> creativeViewTrackers,
                  @NonNull final CreativeResource adConfig) {

        if (creativeViewTrackers == null) {
            creativeViewTrackers = new ArrayList<>();
        }

        if (clickTrackers == null) {
            clickTrackers = new ArrayList<>();
        }

        this.rewardTime = rewardTime;
        this.closeTime = closeTime;
        this.interactionType = interactionType;
        this.deepLinkUrl = deepLinkUrl;
        this.landingPageUrl = landingPageUrl;
        this.clickTrackers = clickTrackers;
        this.creativeViewTrackers = creativeViewTrackers;
        this.adConfig = adConfig;
    }

    public CreativeResource getAdConfig() {
        return adConfig;
    }

    /**
     * Cancels every queued request tagged "GDTRequestConvert", so a conversion started by
     * openClickUrl is not delivered after the close. It then records the close through AdEventSender
     * and as an end card event keyed by the ad slot id.
     */
    public void onAdClosed(@NonNull Context context, int percentageComplete, final BaseAdUnit adUnit) {
        Preconditions.checkNotNull(context);
        RequestQueue requestQueue = Networking.getRequestQueue();
        if (requestQueue != null) {
            requestQueue.cancelAll("GDTRequestConvert");
        }
        AdEventSender.send(adUnit, AdEventType.AD_CLOSE);
        trackEndCardEvent(EventCategory.CLOSE.getValue(), adUnit, adUnit.getAdslot_id(), null, null, null);
    }

    /**
     * Records the show through AdEventSender and as an end card "show" event. Its type field is the
     * caller's type string, not the ad slot id.
     */
    public void onAdShown(@NonNull Context context, int percentageComplete, BaseAdUnit adUnit, String type) {
        Preconditions.checkNotNull(context);
        AdEventSender.send(adUnit, AdEventType.AD_SHOW);
        trackEndCardEvent("show", adUnit, type, null, null, null);
    }

    /**
     * Fallback used when a deep link could not be followed. Without a landing page it fails at
     * once. Otherwise it records a click with the deep-link flag "1", then either resolves
     * redirects and opens the result for the browser type, or passes the expanded URL to
     * openClickUrl.
     */
    private void performClick(final Context context, final BaseAdUnit adUnit, final String sub_category, boolean isCompanion, final String coordinate) {

        if (TextUtils.isEmpty(landingPageUrl)) {

            if (listener != null) {
                listener.onActionFailed();
            }
            return;
        }

        // Macros are expanded for this ad unit first, so the click event and the launched URL
        // carry the substituted values.
        final String url = adUnit.getMacroCommon().macroProcess(landingPageUrl);

        trackClickEvent(EventCategory.CLICK.getValue(), sub_category, adUnit, adUnit.getAdslot_id(), "1", url, coordinate);

        if (interactionType == InteractionType.BrowserType.getValue()) {

            // Resolution is asynchronous. On success the redirect target is launched; on failure
            // the unresolved expanded URL is launched instead. So only an intent that cannot be
            // resolved makes the click fail.
            LandingPageResolver.resolve(url, new UrlResolutionListener() {
                @Override
                public void onSuccess(@NonNull String urlAfterRedirects) {
                    // The final URL is reported only when the ad does not forbid landing page
                    // parsing.
                    if (!adUnit.getAd().forbiden_parse_landingpage) {
                        trackTargetUrl(EventCategory.TARGET_URL.getValue(), adUnit, adUnit.getAdslot_id(), urlAfterRedirects);
                    }
                    try {
                        Intents.launchUri(context.getApplicationContext(), Uri.parse(urlAfterRedirects));
                        if (listener != null) {
                            listener.onActionSuccess();
                        }
                    } catch (IntentNotResolvableException e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onActionFailed();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull String failedUrl, @Nullable Throwable error) {
                    if (!adUnit.getAd().forbiden_parse_landingpage) {
                        trackTargetUrl(EventCategory.TARGET_URL.getValue(), adUnit, adUnit.getAdslot_id(), url);
                    }
                    try {
                        Intents.launchUri(context.getApplicationContext(), Uri.parse(url));
                        if (listener != null) {
                            listener.onActionSuccess();
                        }
                    } catch (IntentNotResolvableException e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onActionFailed();
                        }
                    }
                }
            });

        } else {
            // startDownload reports onActionSuccess once the download starts.
            openClickUrl(context, adUnit, url, coordinate, isCompanion);
        }
    }

    /**
     * Starts an app download for url, but returns early with a toast while the previous download
     * URL is still downloading. Macros are expanded first. For the "2000" source channel, the URL
     * is sent as a conversion request whose reply supplies the real download link and a click id;
     * otherwise the expanded URL is downloaded directly.
     */
    public void openClickUrl(final Context context, final BaseAdUnit adUnit, String url, final String coordinate, boolean isCompanion) {

        if (AppDownloader.isDownloading(context, downloadUrl)) {
            try {
                // The toast is best effort: any Throwable from showing it is ignored. The method
                // then returns without starting a download or notifying the listener.
                Toast.makeText(context, "当前正在努力下载，请稍等", Toast.LENGTH_LONG).show();
            } catch (Throwable ignored) {

            }
            return;
        }

        url = adUnit.getMacroCommon().macroProcess(url);

        if (adUnit.getAd_source_channel().equals(AdConstants.SOURCE_CHANNEL_2000)) {
            GDTConvertRequest request = new GDTConvertRequest(url, new GDTConvertListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    try {

                        SigmobLog.debug("GDTConvertRequest response " + jsonObject);

                        // A ret of 0 is treated as success. data.dstlink becomes the download URL,
                        // and data.clickid is stored as the _CLICKID_ macro so later macro
                        // expansion can substitute it. Any other ret is reported as a download
                        // start error carrying the whole response.
                        if (jsonObject.getInt("ret") == 0) {
                            String dstlink = jsonObject.getJSONObject("data").getString("dstlink");
                            String clickid = jsonObject.getJSONObject("data").getString("clickid");

                            RewardVideoMacroCommon macroCommon = adUnit.getMacroCommon();

                            if (macroCommon instanceof RewardVideoMacroCommon) {
                                macroCommon.addMarcoKey(RewardVideoMacroCommon.RewardVideoMarco._CLICKID_, clickid);
                            }
                            // The download uses the link from the reply, not the URL that was
                            // sent.
                            startDownload(context, adUnit, dstlink, coordinate, isCompanion);
                        } else {
                            AppDownloader.reportDownloadError(adUnit, EventCategory.DOWNLOAD_START.getValue(), jsonObject.toString());
                        }
                    } catch (Throwable e) {
                        SigmobLog.error(e.getMessage());
                        AppDownloader.reportDownloadError(adUnit, EventCategory.DOWNLOAD_START.getValue(), e.getMessage());
                    }
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    AppDownloader.reportDownloadError(adUnit, EventCategory.DOWNLOAD_START.getValue(), volleyError.getMessage());
                    SigmobLog.error(volleyError.getMessage());
                }
            }, 1);


            // Without a request queue the conversion cannot be sent, so the error is reported and
            // the listener is not notified.
            RequestQueue requestQueue = Networking.getRequestQueue();
            if (requestQueue == null) {
                AppDownloader.reportDownloadError(adUnit, EventCategory.DOWNLOAD_START.getValue(), "request queue is null");
                return;
            }
            // This tag lets onAdClosed drop the request with cancelAll.
            request.setTag("GDTRequestConvert");
            requestQueue.add(request);
        } else {
            startDownload(context, adUnit, url, coordinate, isCompanion);
        }
    }

    /**
     * Records the click with deep-link flag "0" and the final download URL, under the companion or
     * end card category, and fires the matching AdEventSender event. An ad with a deep link comes
     * here only through performClick, after openLandingPage and performClick have recorded its
     * click, so it records none. It then stores url so openClickUrl can detect a running download,
     * hands the URL to AppDownloader and reports success.
     */
    private void startDownload(final Context context, final BaseAdUnit adUnit, String url, final String coordinate, final boolean isCompanion) {
        if (TextUtils.isEmpty(deepLinkUrl)) {
            if (isCompanion) {
                trackClickEvent(EventCategory.CLICK.getValue(), EventCategory.COMPANION.getValue(), adUnit, adUnit.getAdslot_id(), "0", url, coordinate);
                trackCompanionClick(adUnit);
            } else {
                trackClickEvent(EventCategory.CLICK.getValue(), EventCategory.ENDCARD.getValue(), adUnit, adUnit.getAdslot_id(), "0", url, coordinate);
                trackClick(adUnit);
            }
        }
        // Stored before AppDownloader.startDownload, so the next openClickUrl checks this URL.
        this.downloadUrl = url;

        AppDownloader.startDownload(context.getApplicationContext(), url, adUnit);

        if (listener != null)
            listener.onActionSuccess();
    }

    public void trackCompanionClick(BaseAdUnit adUnit) {
        AdEventSender.send(adUnit, AdEventType.AD_COMPANION_CLICK);
    }

    public void trackClick(BaseAdUnit adUnit) {
        AdEventSender.send(adUnit, AdEventType.AD_CLICK);

    }

    /**
     * Records the click through AdEventSender at once, then lets a UrlHandler treat the URL as an
     * about-scheme URL to ignore, a browser URL or a deep link, with no in-app browser. On
     * success, a followed deep link records flag "1" with the original URL; any other action
     * records "0" with the handled URL. If a deep link fails, performClick takes over; any other
     * failure records the click and reports onActionFailed.
     */
    private void openLandingPage(final BaseAdUnit adUnit, final Context context, String url, final String coordinate, final boolean isCompanion) {

        // Keeps the URL as passed in, because the handler callbacks receive their own url
        // parameter, which shadows it.
        final String target_url = url;

        if (isCompanion) {
            trackCompanionClick(adUnit);
        } else {
            trackClick(adUnit);
        }

        // Companion clicks are reported under the companion category and all others under the end
        // card category.
        String sub_category = EventCategory.ENDCARD.getValue();

        if (isCompanion) {
            sub_category = EventCategory.COMPANION.getValue();
        }
        final String finalSub_category = sub_category;
        new UrlHandlerBuilder().withSupportedUrlActions(UrlAction.IGNORE_ABOUT_SCHEME, UrlAction.OPEN_WITH_BROWSER, UrlAction.FOLLOW_DEEP_LINK)
                .withResultActions(new UrlHandlingListener() {
                    @Override
                    public void urlHandlingSucceeded(@NonNull String url, @NonNull UrlAction urlAction) {
                        SigmobLog.debug("urlHandlingFailed: " + urlAction.name() + " url: " + url);
                        if (!adUnit.getAd().forbiden_parse_landingpage) {
                            trackTargetUrl(EventCategory.TARGET_URL.getValue(), adUnit, adUnit.getAdslot_id(), url);
                        }
                        if (UrlAction.FOLLOW_DEEP_LINK == urlAction) {
                            AdEventSender.send(adUnit, AdEventType.AD_OPEN_DEEPLINK);

                            trackClickEvent(EventCategory.CLICK.getValue(), finalSub_category, adUnit, adUnit.getAdslot_id(), "1", target_url, coordinate);
                        } else {
                            trackClickEvent(EventCategory.CLICK.getValue(), finalSub_category, adUnit, adUnit.getAdslot_id(), "0", url, coordinate);
                        }

                        if (listener != null) {
                            listener.onActionSuccess();
                        }
                    }

                    @Override
                    public void urlHandlingFailed(@NonNull String url, @NonNull UrlAction urlAction) {
                        SigmobLog.debug("urlHandlingFailed: " + urlAction.name() + " url: " + url);

                        if (!adUnit.getAd().forbiden_parse_landingpage) {
                            trackTargetUrl(EventCategory.TARGET_URL.getValue(), adUnit, adUnit.getAdslot_id(), url);
                        }

                        if (UrlAction.FOLLOW_DEEP_LINK == urlAction) {
                            // performClick handles click recording and listener reporting on this
                            // path, so nothing is recorded here.
                            performClick(context, adUnit, finalSub_category, isCompanion, coordinate);
                        } else {
                            trackClickEvent(EventCategory.CLICK.getValue(), finalSub_category, adUnit, adUnit.getAdslot_id(), "0", url, coordinate);
                            if (listener != null) {
                                listener.onActionFailed();
                            }
                        }
                    }
                })
                .withoutBrowser()
                .setForbidParseLandingPage(adUnit.getAd().forbiden_parse_landingpage)
                .build()
                .handleUrl(context, url);
    }

    /**
     * Delegates to handleClick, passing the stored landingPageUrl as the click-through URL.
     */
    public void onClick(@NonNull final Context context, @Nullable String clickThroughUrl, @Nullable boolean isCompanion, BaseAdUnit adUnit, String coordinate) {
        Preconditions.checkNotNull(context);
        handleClick(context, landingPageUrl, isCompanion, adUnit, coordinate);
    }

    public void setListener(ClickActionListener listener) {
        this.listener = listener;
    }

    public int getCloseTime() {
        return closeTime;
    }

    public int getRewardTime() {
        return rewardTime;
    }

    @Nullable
    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setLandingPageUrl(@Nullable String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    @NonNull
    public List<TrackingEvent> getClickTrackers() {
        return clickTrackers;
    }

    public void addClickTrackers(@NonNull List<TrackingEvent> clickTrackers) {
        Preconditions.checkNotNull(clickTrackers, "clickTrackers cannot be null");
        // Preconditions rejects a null list before anything is appended. The target may be the
        // list given to the constructor.
        this.clickTrackers.addAll(clickTrackers);
    }

    public void addSecondaryClickTrackers(@NonNull List<TrackingEvent> clickTrackers) {
        Preconditions.checkNotNull(clickTrackers, "clickTrackers cannot be null");
        this.secondaryClickTrackers.addAll(clickTrackers);
    }

    @NonNull
    public List<TrackingEvent> getCreativeViewTrackers() {
        return creativeViewTrackers;
    }

    public void addCreativeViewTrackers(@NonNull List<TrackingEvent> creativeViewTrackers) {
        Preconditions.checkNotNull(creativeViewTrackers, "creativeViewTrackers cannot be null");
        this.creativeViewTrackers.addAll(creativeViewTrackers);
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    /**
     * A non-empty deep link wins: it is macro-expanded and passed to openLandingPage. Otherwise a
     * landing page must be set; interactionType 2 or 3 goes to openClickUrl and 1 goes to
     * openLandingPage, both with clickThroughUrl. For example, with no deep link, a landing page
     * set and interactionType 2, the click becomes a download. Every other case logs an error and
     * reaches onActionFailed.
     */
    public void handleClick(@NonNull final Context context, @Nullable String clickThroughUrl, @Nullable boolean isCompanion, BaseAdUnit adUnit, String coordinate) {

        if (!TextUtils.isEmpty(this.deepLinkUrl)) {

            openLandingPage(adUnit, context, adUnit.getMacroCommon().macroProcess(this.deepLinkUrl), coordinate, isCompanion);

        } else {

            if (!TextUtils.isEmpty(this.landingPageUrl)) {

                if (interactionType == InteractionType.DownloadType.getValue() || interactionType == InteractionType.DownloadOpenDeepLinkType.getValue()) {
                    openClickUrl(context, adUnit, clickThroughUrl, coordinate, isCompanion);
                    return;
                }

                if (interactionType == InteractionType.BrowserType.getValue()) {
                    openLandingPage(adUnit, context, clickThroughUrl, coordinate, isCompanion);
                    return;
                } else {
                    SigmobLog.error("not support interActionType");
                }

            } else {
                SigmobLog.error("landing page is null");
            }

            if (listener != null) {
                listener.onActionFailed();
            }

        }
    }

    /**
     * Sends one event on the Sigmob tracking channel for the rewarded video format. The first
     * argument goes into the extras under "sub_category", the second becomes the event category,
     * and type identifies the slot. Click callers pass the click category first and the end card
     * or companion category second.
     */
    public void trackClickEvent(final String sub_category, final String category, BaseAdUnit adUnit, final String type, final String deepLink, final String url, String coordinate) {

        EventTracker eventTracker = EventTracker.getInstance();

        Map<String, String> exts = new HashMap<>();

        exts.put("sub_category", sub_category);
        exts.put("platform", "sigmob");
        exts.put("is_deeplink", deepLink);
        exts.put("target_url", url);
        // The coordinate extra is added only when non-empty, while is_deeplink and target_url are
        // put even when null.
        if (!TextUtils.isEmpty(coordinate)) {
            exts.put("coordinate", coordinate);
        }

        eventTracker.track(adUnit, EventType.SIGMOB_TRACKING, AdType.REWARDED_VIDEO, type, category, exts);
    }

    /**
     * Reports the URL a click finally reached, under the "final_url" extra, with the given
     * category and type.
     */
    public void trackTargetUrl(final String category, BaseAdUnit adUnit, final String type, final String url) {

        EventTracker eventTracker = EventTracker.getInstance();

        Map<String, String> ext = new HashMap<>();
        ext.put("final_url", url);

        eventTracker.track(adUnit, EventType.SIGMOB_TRACKING, AdType.REWARDED_VIDEO, type, category, ext);
    }

    /**
     * Used for non-click end card events: the given value goes into the extras as sub_category,
     * and the event category is fixed to the end card value.
     */
    private void trackEndCardEvent(final String sub_category, BaseAdUnit adUnit, final String type, final String deepLink, final String url, String coordinate) {
        trackClickEvent(sub_category, EventCategory.ENDCARD.getValue(), adUnit, type, deepLink, url, coordinate);
    }

}
