/*
 * Immutable record of a finished reward video, holding the ad unit shown, its id and whether the
 * reward was earned.
 */
package com.sigmob.sdk.rewardVideoAd;

import com.sigmob.sdk.base.models.BaseAdUnit;

public class RewardResult {

    private final BaseAdUnit ad;
    private final boolean rewarded;
    private final String adId;

    /**
     * Package-private, so only code in this package can create results.
     */
    RewardResult(BaseAdUnit ad, String adId, boolean rewarded) {
        this.ad = ad;
        this.adId = adId;
        this.rewarded = rewarded;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public BaseAdUnit getAd() {
        return this.ad;
    }

    public String getAdId() {
        return adId;
    }
}
