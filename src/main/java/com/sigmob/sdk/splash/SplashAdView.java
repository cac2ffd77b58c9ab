/*
 * The screen of a splash ad, built in code: the ad's image (a GIF plays) filling the view, and a
 * skip button that counts down the seconds until the ad closes by itself. A click on the image
 * follows the ad's deep link through a UrlHandler, or opens its landing page, with ClickUrlHandlingListener
 * deciding what comes next. Shown, clicked and closed are broadcast to the loader's receiver.
 */
package com.sigmob.sdk.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.BaseBroadcastReceiver;
import com.sigmob.sdk.base.common.LandingPageLauncher;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.common.eventTrack.EventCategory;
import com.sigmob.sdk.base.common.eventTrack.EventTracker;
import com.sigmob.sdk.base.common.eventTrack.EventType;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.common.url.LandingPageResolver;
import com.sigmob.sdk.base.common.url.UrlAction;
import com.sigmob.sdk.base.common.url.UrlHandlingListener;
import com.sigmob.sdk.base.common.util.DensityUtil;
import com.sigmob.sdk.base.common.util.FileUtil;
import com.sigmob.sdk.base.common.util.UrlHandlerBuilder;
import com.sigmob.sdk.base.common.util.UrlResolutionListener;
import com.sigmob.sdk.base.common.util.ViewUtil;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.sigdsp.pb.MaterialMeta;
import com.sigmob.sdk.videoAd.InteractionType;

import java.util.HashMap;
import java.util.Map;

class SplashAdView extends FrameLayout {

    final Context context;
    final BaseAdUnit adUnit;
    final SplashAdHelper adHandler;
    private final GifImageView imageView;
    private final TextView skipView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft;
    private boolean closed;
    private String coordinate;

    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                close(false);
            } else {
                skipView.setText("跳过 " + secondsLeft);
                handler.postDelayed(this, 1000);
            }
        }
    };

    SplashAdView(Context context, BaseAdUnit adUnit, SplashAdHelper helper) {
        super(context);
        this.context = context;
        this.adUnit = adUnit;
        this.adHandler = helper;
        setBackgroundColor(Color.WHITE);

        imageView = new GifImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnTouchListener(new OnTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    coordinate = (int) downX + "," + (int) downY + "," + (int) event.getX() + "," + (int) event.getY();
                }
                return false;
            }
        });
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick();
            }
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        skipView = new TextView(context);
        skipView.setTextColor(Color.WHITE);
        skipView.setBackgroundColor(0x80000000);
        int padding = DensityUtil.dipToPx(6, context);
        skipView.setPadding(padding * 2, padding, padding * 2, padding);
        skipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close(true);
            }
        });
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        int margin = DensityUtil.dipToPx(16, context);
        skipParams.setMargins(margin, margin, margin, margin);
        addView(skipView, skipParams);
    }

    /**
     * Puts the splash file in the image view: a GIF as a Movie, any other kind as a bitmap.
     *
     * @return false when the file can't be decoded
     */
    boolean loadImage() {
        String path = adHandler.getSplashFilePath();
        if (adHandler.getImageType() == ImageType.ImageTypeGIF) {
            byte[] bytes = FileUtil.readFileBytes(path);
            Movie movie = Movie.decodeByteArray(bytes, 0, bytes.length);
            if (movie == null) {
                return false;
            }
            imageView.setMovie(movie);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return false;
            }
            imageView.setImageBitmap(bitmap);
        }
        return true;
    }

    /**
     * Fills parent with this view and starts the countdown of the config's show duration.
     */
    void show(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        secondsLeft = SdkConfig.getInstance().getSplashShowDuration();
        skipView.setText("跳过 " + secondsLeft);
        handler.postDelayed(countdown, 1000);
        adHandler.trackAdStart(context, 0, adUnit);
        adHandler.broadcastAction(context, BaseBroadcastReceiver.ACTION_SPLASH_SHOW);
    }

    /**
     * Removes the view, once; skipped tells the skip button from the end of the countdown.
     */
    void close(boolean skipped) {
        if (closed) {
            return;
        }
        closed = true;
        handler.removeCallbacks(countdown);
        ViewUtil.removeFromParent(this);
        if (skipped) {
            adHandler.trackAdSkip(context, 0, adUnit);
        } else {
            adHandler.trackAdFinish(context, 0, adUnit);
        }
        adHandler.broadcastAction(context, BaseBroadcastReceiver.ACTION_SPLASH_CLOSE);
    }

    /**
     * A deep link goes through a UrlHandler; without one, the landing page is handled by
     * ClickUrlHandlingListener as a web page.
     */
    private void handleClick() {
        MaterialMeta material = adUnit.getMaterial();
        int interactionType = material.interaction_type != null ? material.interaction_type : 0;
        ClickUrlHandlingListener listener = new ClickUrlHandlingListener(this, adUnit, coordinate, context, interactionType, material);
        if (!TextUtils.isEmpty(material.deeplink_url)) {
            new UrlHandlerBuilder().withSupportedUrlActions(UrlAction.FOLLOW_DEEP_LINK)
                    .withResultActions(listener)
                    .build()
                    .handleUrl(context, adUnit.getMacroCommon().macroProcess(material.deeplink_url));
        } else {
            listener.urlHandlingSucceeded(adUnit.getMacroCommon().macroProcess(material.landing_page), UrlAction.OPEN_WITH_BROWSER);
        }
    }

    /**
     * The click reached its target: it is tracked and broadcast, and with dismiss the splash
     * closes, its target having taken the screen.
     */
    void onClickHandled(boolean dismiss) {
        adHandler.onClick(context, adUnit);
        if (dismiss) {
            close(false);
        }
    }

    /**
     * Sends one event of the ad on the Sigmob tracking channel; a sub category, when given, goes
     * into the extras.
     */
    void trackEvent(String subCategory, String category, BaseAdUnit adUnit, String placementId, Map<String, String> extras) {
        Map<String, String> exts = new HashMap<>();
        if (extras != null) {
            exts.putAll(extras);
        }
        if (subCategory != null) {
            exts.put(AdConstants.SUB_CATEGORY_KEY, subCategory);
        }
        exts.put(AdConstants.PLATFORM_KEY, "sigmob");
        EventTracker.getInstance().track(adUnit, EventType.SIGMOB_TRACKING, AdType.SPLASH, placementId, category, exts);
    }

    /**
     * Reacts to the outcome of resolving a clicked splash ad URL. It reports click and target-URL
     * tracking events through the owning SplashAdView, then decides where the user goes next. On a
     * successful deep link it notifies the view's adHandler. On a successful non-deep-link URL it
     * either launches the macro-expanded landing page or starts AdActivity. On a failed deep link it
     * falls back to the landing page, either directly or through LandingPageResolver with a nested
     * listener.
     */
    static class ClickUrlHandlingListener implements UrlHandlingListener {
        /**
         * This click coordinate string is copied into the coordinate entry of every CLICK event sent
         * from either callback.
         */
        final String coordinate;
        final BaseAdUnit adUnit;
        final Context context;
        /**
         * Compared against 3 to choose a direct landing-page launch over AdActivity or the resolver
         * fallback.
         */
        final int interactionType;
        final MaterialMeta material;
        final SplashAdView splashAdView;

        ClickUrlHandlingListener(SplashAdView splashAdView, BaseAdUnit adUnit, String coordinate, Context context, int interactionType, MaterialMeta material) {
            this.splashAdView = splashAdView;
            this.adUnit = adUnit;
            this.coordinate = coordinate;
            this.context = context;
            this.interactionType = interactionType;
            this.material = material;
        }

        @Override
        public void urlHandlingSucceeded(@NonNull String url, @NonNull UrlAction urlAction) {
            SigmobLog.debug("urlHandlingSucceeded: " + urlAction.name() + " url: " + url);
            if (UrlAction.FOLLOW_DEEP_LINK == urlAction) {
                // The TARGET_URL event with the final URL is sent only when the ad does not set
                // forbiden_parse_landingpage, and the same check guards it in every branch.
                if (!this.adUnit.getAd().forbiden_parse_landingpage) {
                    Map<String, String> targetUrlExtras = new HashMap<>();
                    targetUrlExtras.put("final_url", url);
                    this.splashAdView.trackEvent(null, EventCategory.TARGET_URL.getValue(), this.splashAdView.adUnit, this.splashAdView.adUnit.getadslot_id(), targetUrlExtras);
                }
                Map<String, String> clickExtras = new HashMap<>();
                clickExtras.put("is_deeplink", "1");
                clickExtras.put("target_url", url);
                clickExtras.put("coordinate", this.coordinate);
                // The deep link opened, so the handler is told first and the CLICK event is then
                // tracked with is_deeplink set to 1. This branch returns without any further
                // navigation.
                this.splashAdView.adHandler.onDeepLinkSuccess(this.context, 0, this.adUnit);
                this.splashAdView.trackEvent(null, EventCategory.CLICK.getValue(), this.splashAdView.adUnit, this.splashAdView.adUnit.getAdslot_id(), clickExtras);
                return;
            }
            // Every non-deep-link success reaches this point, and the CLICK event is always sent
            // first, marked is_deeplink 0.
            Map<String, String> clickExtras = new HashMap<>();
            clickExtras.put("is_deeplink", "0");
            clickExtras.put("target_url", url);
            clickExtras.put("coordinate", this.coordinate);
            this.splashAdView.trackEvent(null, EventCategory.CLICK.getValue(), this.splashAdView.adUnit, this.splashAdView.adUnit.getAdslot_id(), clickExtras);
            if (this.interactionType == InteractionType.DownloadOpenDeepLinkType.getValue()) {
                // Macros in the captured material's landing_page are expanded before launch, and the
                // URL just handled is not used for navigation here.
                String landingPageUrl = this.adUnit.getMacroCommon().macroProcess(this.material.landing_page);
                LandingPageLauncher.launch(this.context, landingPageUrl, this.adUnit);
                this.splashAdView.onClickHandled(true);
                return;
            }
            if (!this.adUnit.getAd().forbiden_parse_landingpage) {
                Map<String, String> targetUrlExtras = new HashMap<>();
                targetUrlExtras.put("final_url", url);
                this.splashAdView.trackEvent(null, EventCategory.TARGET_URL.getValue(), this.splashAdView.adUnit, this.splashAdView.adUnit.getadslot_id(), targetUrlExtras);
            }
            // Otherwise AdActivity opens the view's ad unit, with the hash of its request id as the
            // last argument, and the click is reported with false instead of true.
            AdActivity.start(this.splashAdView.context, AdActivity.class, this.splashAdView.adUnit, this.splashAdView.adUnit.getRequestId().hashCode());
            this.splashAdView.onClickHandled(false);
        }

        @Override
        public void urlHandlingFailed(@NonNull String url, @NonNull UrlAction urlAction) {
            SigmobLog.debug("urlHandlingFailed: " + urlAction.name() + " url: " + url);
            if (!this.adUnit.getAd().forbiden_parse_landingpage) {
                Map<String, String> targetUrlExtras = new HashMap<>();
                targetUrlExtras.put("final_url", url);
                this.splashAdView.trackEvent(null, EventCategory.TARGET_URL.getValue(), this.splashAdView.adUnit, this.splashAdView.adUnit.getadslot_id(), targetUrlExtras);
            }
            // A failed deep link is still counted as a click with is_deeplink 0, and the code then
            // falls back to the landing page.
            if (UrlAction.FOLLOW_DEEP_LINK == urlAction) {
                try {
                    Map<String, String> clickExtras = new HashMap<>();
                    clickExtras.put("is_deeplink", "0");
                    clickExtras.put("target_url", url);
                    clickExtras.put("coordinate", this.coordinate);
                    this.splashAdView.trackEvent("0", EventCategory.CLICK.getValue(), this.splashAdView.adUnit, this.splashAdView.adUnit.getAdslot_id(), clickExtras);
                    if (this.interactionType == InteractionType.DownloadOpenDeepLinkType.getValue()) {
                        String landingPageUrl = this.adUnit.getMacroCommon().macroProcess(this.material.landing_page);
                        LandingPageLauncher.launch(this.context, landingPageUrl, this.adUnit);
                        this.splashAdView.onClickHandled(true);
                        return;
                    }
                    // This uses the landing_page of the view's ad unit material rather than the
                    // captured material, and hands the expanded URL to LandingPageResolutionListener. The return
                    // leaves any later onClickHandled call to that nested listener.
                    String landingPageUrl = this.adUnit.getMacroCommon().macroProcess(this.splashAdView.adUnit.getMaterial().landing_page);
                    LandingPageResolver.resolve(landingPageUrl, new LandingPageResolutionListener(this, landingPageUrl));
                    return;
                } catch (Throwable e) {
                    SigmobLog.error("handle Click Action error: " + e.getMessage());
                }
            } else {
                Map<String, String> clickExtras = new HashMap<>();
                clickExtras.put("is_deeplink", "0");
                clickExtras.put("target_url", url);
                clickExtras.put("coordinate", this.coordinate);
                this.splashAdView.trackEvent("0", EventCategory.CLICK.getValue(), this.splashAdView.adUnit, this.splashAdView.adUnit.getAdslot_id(), clickExtras);
            }
            this.splashAdView.onClickHandled(true);
        }

        /**
         * Receives where the landing page of a splash ad leads after its deep link failed, and opens it
         * (the unresolved URL when resolving fails); the click is then handled and the splash closes.
         */
        static class LandingPageResolutionListener implements UrlResolutionListener {
            final ClickUrlHandlingListener outer;
            final String url;

            LandingPageResolutionListener(ClickUrlHandlingListener outer, String url) {
                this.outer = outer;
                this.url = url;
            }

            @Override
            public void onSuccess(@NonNull String urlAfterRedirects) {
                LandingPageLauncher.launch(outer.context, urlAfterRedirects, outer.adUnit);
                outer.splashAdView.onClickHandled(true);
            }

            @Override
            public void onFailure(@NonNull String failedUrl, @Nullable Throwable error) {
                LandingPageLauncher.launch(outer.context, url, outer.adUnit);
                outer.splashAdView.onClickHandled(true);
            }
        }
    }
}
