/*
 * Runnable that tells the ad's listener playback started for its placement id; unlike the end and
 * preload tasks, it does not catch an exception thrown by the listener.
 */
package com.sigmob.windad.rewardedVideo;

class WindRewardedVideoAd$6 implements Runnable {
    final WindRewardedVideoAd ad;
    final String placementId;

    WindRewardedVideoAd$6(WindRewardedVideoAd rewardedVideoAd, String placementId) {
        this.ad = rewardedVideoAd;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        if(this.ad.listener != null) {
            this.ad.listener.onVideoAdPlayStart(this.placementId);
        }

    }
}
