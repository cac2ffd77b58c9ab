/*
 * What a DriftAdController reports about its drift ad: the ad and its icon have arrived, the ad
 * was exposed, it was closed, or loading failed.
 */
package com.sigmob.sdk.drift;

import com.sigmob.sdk.base.models.SigmobError;

public interface DriftAdCallback {

    /**
     * The ad and its icon are ready; the controller's getIconFile() gives the icon.
     */
    void onDriftAdReceive(String placementId);

    /**
     * The ad was opened by action() and its exposure reported.
     */
    void onDriftAdPresent(String placementId);

    void onDriftAdClose(String placementId);

    void onDriftAdError(SigmobError error, String placementId);
}
