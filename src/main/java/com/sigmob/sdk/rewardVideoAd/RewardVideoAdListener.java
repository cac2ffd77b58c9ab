/*
 * Callbacks for a reward video's lifecycle, from preload and load through play, click and close,
 * each naming the placement it concerns.
 */
package com.sigmob.sdk.rewardVideoAd;

import com.sigmob.sdk.base.models.SigmobError;

public interface RewardVideoAdListener {

    void onVideoAdPreLoadSuccess(String placementId);

    void onVideoAdPreLoadFail(SigmobError error, String placementId);

    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdLoadError(SigmobError error, String placementId);

    void onVideoAdPlayStart(String placementId);

    void onVideoAdPlayEnd(String placementId);

    void onVideoAdPlayError(SigmobError error, String placementId);

    void onVideoAdPlayComplete(String placementId);

    /**
     * Only callback that hands over a RewardResult, which tells whether the viewer earned the
     * reward.
     */
    void onVideoAdClosed(RewardResult result, String placementId);

    void onVideoAdClicked(String placementId);
}
