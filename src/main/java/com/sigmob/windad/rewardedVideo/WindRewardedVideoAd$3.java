/*
 * Runnable that reports a click for its placement id to the ad's listener when run, and skips the
 * call if no listener is set.
 */
package com.sigmob.windad.rewardedVideo;

class WindRewardedVideoAd$3 implements Runnable {
    final WindRewardedVideoAd ad;
    final String placementId;

    WindRewardedVideoAd$3(WindRewardedVideoAd rewardedVideoAd, String placementId) {
        this.ad = rewardedVideoAd;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        if(this.ad.listener != null) {
            this.ad.listener.onVideoAdClicked(this.placementId);
        }

    }
}
