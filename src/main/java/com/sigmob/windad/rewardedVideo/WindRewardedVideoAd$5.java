/*
 * Runnable that reports a preload failure to the ad's listener and catches and logs whatever the
 * listener throws; WindRewardedVideoAd$9 makes the same call without that guard.
 */
package com.sigmob.windad.rewardedVideo;

import com.sigmob.sdk.base.common.logging.SigmobLog;

class WindRewardedVideoAd$5 implements Runnable {
    final WindRewardedVideoAd ad;
    final String placementId;

    WindRewardedVideoAd$5(WindRewardedVideoAd rewardedVideoAd, String placementId) {
        this.ad = rewardedVideoAd;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        try {
            if(this.ad.listener != null) {
                this.ad.listener.onVideoAdPreLoadFail(this.placementId);
            }
        }
        catch(Throwable throwable) {
            SigmobLog.error(throwable.getMessage());
        }

    }
}
