/*
 * Runnable that tells the ad's listener the video was closed, passing the reward info and
 * placement id captured at construction; nothing happens when no listener is set.
 */
package com.sigmob.windad.rewardedVideo;

class WindRewardedVideoAd$10 implements Runnable {
    final WindRewardedVideoAd ad;
    final WindRewardInfo rewardInfo;
    final String placementId;

    WindRewardedVideoAd$10(WindRewardedVideoAd rewardedVideoAd, WindRewardInfo info, String placementId) {
        this.ad = rewardedVideoAd;
        this.rewardInfo = info;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        if(this.ad.listener != null) {
            this.ad.listener.onVideoAdClosed(this.rewardInfo, this.placementId);
        }

    }
}
