package com.sigmob.sdk.base.common;

import com.sigmob.sdk.base.models.BaseAdUnit;

/**
 * Load start, success, failure and show callbacks carry the ad unit. Close, skip and complete
 * callbacks carry none.
 */
public interface AdStateListener {
    void onLoadStart(BaseAdUnit baseAdUnit);

    void onLoadSuccess(BaseAdUnit baseAdUnit);

    void onLoadFailed(BaseAdUnit baseAdUnit, String errorMsg);

    void onAdClosed();

    void onAdShown(BaseAdUnit baseAdUnit);

    void onAdSkipped();

    void onAdCompleted();
}
