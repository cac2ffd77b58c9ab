/*
 * Receives where the landing page of a splash ad leads after its deep link failed, and opens it
 * (the unresolved URL when resolving fails); the click is then handled and the splash closes.
 */
package com.sigmob.sdk.splash;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sigmob.sdk.base.common.LandingPageLauncher;
import com.sigmob.sdk.base.common.util.UrlResolutionListener;

class SplashAdView$5$1 implements UrlResolutionListener {
    final SplashAdView$5 outer;
    final String url;

    SplashAdView$5$1(SplashAdView$5 outer, String url) {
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
