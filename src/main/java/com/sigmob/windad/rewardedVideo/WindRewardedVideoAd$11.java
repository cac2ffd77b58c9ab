/*
 * Runnable that reports a load error and its placement id to the ad's listener, read when the task
 * runs; with no listener set the error is dropped.
 */
package com.sigmob.windad.rewardedVideo;

import com.sigmob.windad.WindAdError;

class WindRewardedVideoAd$11 implements Runnable {
    final WindRewardedVideoAd ad;
    final WindAdError error;
    final String placementId;

    WindRewardedVideoAd$11(WindRewardedVideoAd rewardedVideoAd, WindAdError adError, String placementId) {
        this.ad = rewardedVideoAd;
        this.error = adError;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        if(this.ad.listener != null) {
            this.ad.listener.onVideoAdLoadError(this.error, this.placementId);
        }

    }
}
