/*
 * Reacts to the outcome of resolving a clicked splash ad URL. It reports click and target-URL
 * tracking events through the owning SplashAdView, then decides where the user goes next. On a
 * successful deep link it notifies the view's adHandler. On a successful non-deep-link URL it
 * either launches the macro-expanded landing page or starts AdActivity. On a failed deep link it
 * falls back to the landing page, either directly or through LandingPageResolver with a nested
 * listener.
 */
package com.sigmob.sdk.splash;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.LandingPageLauncher;
import com.sigmob.sdk.base.common.eventTrack.EventCategory;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.common.url.LandingPageResolver;
import com.sigmob.sdk.base.common.url.UrlAction;
import com.sigmob.sdk.base.common.url.UrlHandlingListener;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.sigdsp.pb.MaterialMeta;

import java.util.HashMap;

class SplashAdView$5 implements UrlHandlingListener {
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

    SplashAdView$5(SplashAdView splashAdView, BaseAdUnit baseAdUnit, String str, Context context, int i, MaterialMeta materialMeta) {
        this.splashAdView = splashAdView;
        this.adUnit = baseAdUnit;
        this.coordinate = str;
        this.context = context;
        this.interactionType = i;
        this.material = materialMeta;
    }

    @Override
    public void urlHandlingSucceeded(@NonNull String str, @NonNull UrlAction urlAction) {
        SigmobLog.debug("urlHandlingSucceeded: " + urlAction.name() + " url: " + str);
        if (UrlAction.FOLLOW_DEEP_LINK == urlAction) {
            // The TARGET_URL event with the final URL is sent only when the ad does not set
            // forbiden_parse_landingpage, and the same check guards it in every branch.
            if (!this.adUnit.getAd().forbiden_parse_landingpage) {
                HashMap hashMap = new HashMap();
                hashMap.put("final_url", str);
                this.splashAdView.trackEvent(null, EventCategory.TARGET_URL.getValue(), this.splashAdView.adUnit, this.splashAdView.adUnit.getadslot_id(), hashMap);
            }
            HashMap hashMap2 = new HashMap();
            hashMap2.put("is_deeplink", "1");
            hashMap2.put("target_url", str);
            hashMap2.put("coordinate", this.coordinate);
            // The deep link opened, so the handler is told first and the CLICK event is then
            // tracked with is_deeplink set to 1. This branch returns without any further
            // navigation.
            this.splashAdView.adHandler.onDeepLinkSuccess(this.context, 0, this.adUnit);
            this.splashAdView.trackEvent(null, EventCategory.CLICK.getValue(), this.splashAdView.adUnit, this.splashAdView.adUnit.getAdslot_id(), hashMap2);
            return;
        }
        // Every non-deep-link success reaches this point, and the CLICK event is always sent
        // first, marked is_deeplink 0.
        HashMap hashMap3 = new HashMap();
        hashMap3.put("is_deeplink", "0");
        hashMap3.put("target_url", str);
        hashMap3.put("coordinate", this.coordinate);
        this.splashAdView.trackEvent(null, EventCategory.CLICK.getValue(), this.splashAdView.adUnit, this.splashAdView.adUnit.getAdslot_id(), hashMap3);
        if (this.interactionType == 3) {
            // Macros in the captured material's landing_page are expanded before launch, and the
            // URL just handled is not used for navigation here.
            String macroProcess = this.adUnit.getMacroCommon().macroProcess(this.material.landing_page);
            LandingPageLauncher.launch(this.context, macroProcess, this.adUnit);
            this.splashAdView.onClickHandled(true);
            return;
        }
        if (!this.adUnit.getAd().forbiden_parse_landingpage) {
            HashMap hashMap4 = new HashMap();
            hashMap4.put("final_url", str);
            this.splashAdView.trackEvent(null, EventCategory.TARGET_URL.getValue(), this.splashAdView.adUnit, this.splashAdView.adUnit.getadslot_id(), hashMap4);
        }
        // Otherwise AdActivity opens the view's ad unit, with the hash of its request id as the
        // last argument, and the click is reported with false instead of true.
        AdActivity.start(this.splashAdView.context, AdActivity.class, this.splashAdView.adUnit, this.splashAdView.adUnit.getRequestId().hashCode());
        this.splashAdView.onClickHandled(false);
    }

    @Override
    public void urlHandlingFailed(@NonNull String str, @NonNull UrlAction urlAction) {
        SigmobLog.debug("urlHandlingFailed: " + urlAction.name() + " url: " + str);
        if (!this.adUnit.getAd().forbiden_parse_landingpage) {
            HashMap hashMap = new HashMap();
            hashMap.put("final_url", str);
            this.splashAdView.trackEvent(null, EventCategory.TARGET_URL.getValue(), this.splashAdView.adUnit, this.splashAdView.adUnit.getadslot_id(), hashMap);
        }
        // A failed deep link is still counted as a click with is_deeplink 0, and the code then
        // falls back to the landing page.
        if (UrlAction.FOLLOW_DEEP_LINK == urlAction) {
            try {
                HashMap hashMap2 = new HashMap();
                hashMap2.put("is_deeplink", "0");
                hashMap2.put("target_url", str);
                hashMap2.put("coordinate", this.coordinate);
                this.splashAdView.trackEvent("0", EventCategory.CLICK.getValue(), this.splashAdView.adUnit, this.splashAdView.adUnit.getAdslot_id(), hashMap2);
                if (this.interactionType == 3) {
                    String macroProcess = this.adUnit.getMacroCommon().macroProcess(this.material.landing_page);
                    LandingPageLauncher.launch(this.context, macroProcess, this.adUnit);
                    this.splashAdView.onClickHandled(true);
                    return;
                }
                // This uses the landing_page of the view's ad unit material rather than the
                // captured material, and hands the expanded URL to SplashAdView$5$1. The return
                // leaves any later onClickHandled call to that nested listener.
                String macroProcess2 = this.adUnit.getMacroCommon().macroProcess(this.splashAdView.adUnit.getMaterial().landing_page);
                LandingPageResolver.resolve(macroProcess2, new SplashAdView$5$1(this, macroProcess2));
                return;
            } catch (Throwable th) {
                SigmobLog.error("handle Click Action error: " + th.getMessage());
            }
        } else {
            HashMap hashMap3 = new HashMap();
            hashMap3.put("is_deeplink", "0");
            hashMap3.put("target_url", str);
            hashMap3.put("coordinate", this.coordinate);
            this.splashAdView.trackEvent("0", EventCategory.CLICK.getValue(), this.splashAdView.adUnit, this.splashAdView.adUnit.getAdslot_id(), hashMap3);
        }
        this.splashAdView.onClickHandled(true);
    }
}
