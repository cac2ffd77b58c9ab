package com.sigmob.windad.rewardedVideo;

import com.sigmob.windad.WindAdError;

/**
 * App-facing callbacks for rewarded video. Every event names its placement, so one listener can
 * serve several placements. Close also carries reward info, and load and play errors carry a
 * WindAdError.
 */
public interface WindRewardedVideoAdListener {
    /**
     * reward video ad pre load success
     */
    void onVideoAdPreLoadSuccess(String placementId);

    /**
     * reward video ad pre Load Error
     */
    void onVideoAdPreLoadFail(String placementId);

    /**
     *  reward video loading success
     */
    void onVideoAdLoadSuccess(String placementId);

    /**
     * reward video loading error
     */
    void onVideoAdLoadError(WindAdError error,String placementId);

    /**
     * reward video ad Start Playing
     */
    void onVideoAdPlayStart(String placementId);

    /**
     * reward video ad finish Playing
     */
    void onVideoAdPlayEnd(String placementId);

    /**
     * reward video ad play error
     */
    void onVideoAdPlayError(WindAdError error,String placementId);

    /**
     * reward ad clicked
     */
    void onVideoAdClicked(String placementId);


    /**
     * reward video actions close
     */
    void onVideoAdClosed(WindRewardInfo info, String placementId);

}
