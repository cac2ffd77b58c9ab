package com.sigmob.sdk.base.common;

import com.sigmob.sdk.base.models.BaseAdUnit;

/**
 * Load, error and show callbacks carry the ad unit. Close, skip and complete callbacks carry none.
 */
public interface AdStateListener {
    void onAdLoaded(BaseAdUnit baseAdUnit);

    void onAdError(BaseAdUnit baseAdUnit, String errorMsg);

    void onAdClosed();

    void onAdShown(BaseAdUnit baseAdUnit);

    void onAdSkipped();

    void onAdCompleted();
}
