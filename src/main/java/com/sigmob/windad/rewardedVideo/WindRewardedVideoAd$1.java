/*
 * Handles delayed load-timeout messages for a WindRewardedVideoAd on the looper it is given, and
 * fails a load that is still in progress when its message arrives.
 */
package com.sigmob.windad.rewardedVideo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.AdStatus;
import com.sigmob.windad.WindAdError;

class WindRewardedVideoAd$1 extends Handler {
    final WindRewardedVideoAd ad;

    WindRewardedVideoAd$1(WindRewardedVideoAd rewardedVideoAd, Looper looper) {
        super(looper);
        this.ad = rewardedVideoAd;
    }

    @Override
    public void handleMessage(Message message) {
        // load timeout message, obj is the placement id
        if(message.what == 1000) {
            String placementId = (String)message.obj;
            // A load that already finished or failed has left the Loading status, so its late
            // timeout message does nothing.
            if(this.ad.statuses.get(placementId) == AdStatus.AdStatusLoading) {
                SigmobLog.debug("loadAdTimeoutRunable() called");
                this.ad.trackError("timeout", placementId, this.ad.loadIds.get(placementId), WindAdError.ERROR_SIGMOB_AD_TIME_OUT.toString(), null);
                // Status and the loading flag are reset before notifying, so both are already
                // cleared when the failure callback runs.
                this.ad.statuses.put(placementId, AdStatus.AdStatusNone);
                this.ad.loading = false;
                this.ad.notifyLoadFailed(WindAdError.ERROR_SIGMOB_AD_TIME_OUT, placementId);
            }
        }
    }
}
