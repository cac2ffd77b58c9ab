/*
 * Callbacks for drift ads. WindDriftAdView raises all five; WindDriftAd raises every one except
 * onDriftAdViewClosed.
 */
package com.sigmob.windad.Drift;

import com.sigmob.windad.WindAdError;

public interface WindDriftAdListener{

    void onDriftAdLoadSuccess(String placementId);

    void onDriftAdExposured(String placementId);

    void onDriftAdViewClosed(String placementId);

    void onDriftAdClosed(String placementId);

    void onDriftAdError(WindAdError error, String placementId);
}
