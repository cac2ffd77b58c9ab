/*
 * Runnable that reports a preload success to the ad's listener; anything the listener throws is
 * caught and logged by message, so a failing callback does not escape run.
 */
package com.sigmob.windad.rewardedVideo;

import com.sigmob.sdk.base.common.logging.SigmobLog;

class WindRewardedVideoAd$4 implements Runnable {
    final WindRewardedVideoAd ad;
    final String placementId;

    WindRewardedVideoAd$4(WindRewardedVideoAd rewardedVideoAd, String placementId) {
        this.ad = rewardedVideoAd;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        try {
            if(this.ad.listener != null) {
                this.ad.listener.onVideoAdPreLoadSuccess(this.placementId);
            }
        }
        catch(Throwable throwable) {
            SigmobLog.error(throwable.getMessage());
        }

    }
}
