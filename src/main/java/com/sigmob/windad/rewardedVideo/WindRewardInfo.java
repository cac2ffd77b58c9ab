package com.sigmob.windad.rewardedVideo;

import com.sigmob.sdk.base.models.BaseAdUnit;

/**
 * What the app learns when a rewarded video closes: the ad that played and whether the play
 * earned the reward (isComplete).
 */
public class WindRewardInfo {

    private final BaseAdUnit ad;
    private final String adId;
    private final boolean complete;

    public WindRewardInfo(BaseAdUnit ad, String adId, boolean complete) {
        this.ad = ad;
        this.adId = adId;
        this.complete = complete;
    }

    /**
     * True when the user watched enough of the video to be rewarded.
     */
    public boolean isComplete() {
        return complete;
    }

    @Override
    public String toString() {
        return "WindRewardInfo{adId=" + adId + ", complete=" + complete + ", ad=" + ad + "}";
    }
}
