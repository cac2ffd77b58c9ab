/*
 * Runnable that reports a successful load for its placement id to the ad's listener, or does
 * nothing when none is set.
 */
package com.sigmob.windad.rewardedVideo;

class WindRewardedVideoAd$8 implements Runnable {
    final WindRewardedVideoAd ad;
    final String placementId;

    WindRewardedVideoAd$8(WindRewardedVideoAd rewardedVideoAd, String placementId) {
        this.ad = rewardedVideoAd;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        if(this.ad.listener != null) {
            this.ad.listener.onVideoAdLoadSuccess(this.placementId);
        }

    }
}
