/*
 * Runnable that reports a preload failure to the ad's listener; unlike WindRewardedVideoAd$5, it
 * lets any exception from the listener propagate out of run.
 */
package com.sigmob.windad.rewardedVideo;

class WindRewardedVideoAd$9 implements Runnable {
    final WindRewardedVideoAd ad;
    final String placementId;

    WindRewardedVideoAd$9(WindRewardedVideoAd rewardedVideoAd, String placementId) {
        this.ad = rewardedVideoAd;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        if(this.ad.listener != null) {
            this.ad.listener.onVideoAdPreLoadFail(this.placementId);
        }

    }
}
