/*
 * Runnable that reports the end of playback to the ad's listener; the null check sits outside the
 * try, so only exceptions from the listener call itself are caught and logged.
 */
package com.sigmob.windad.rewardedVideo;

import com.sigmob.sdk.base.common.logging.SigmobLog;

class WindRewardedVideoAd$7 implements Runnable {
    final WindRewardedVideoAd ad;
    final String placementId;

    WindRewardedVideoAd$7(WindRewardedVideoAd rewardedVideoAd, String placementId) {
        this.ad = rewardedVideoAd;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        if(this.ad.listener != null) {
            try {
                this.ad.listener.onVideoAdPlayEnd(this.placementId);
            }
            catch(Throwable throwable) {
                SigmobLog.error(throwable.getMessage());
            }

        }

    }
}
