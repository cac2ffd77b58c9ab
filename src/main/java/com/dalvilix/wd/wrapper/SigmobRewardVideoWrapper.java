package com.dalvilix.wd.wrapper;

import android.app.Activity;

import com.dalvilix.utils.LogUtils;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rewarded video played through the ad SDK's WindRewardedVideoAd, adId being its placement and
 * openId its user. The game's listener hears onAdClick(param) when a play earns the reward, or at
 * once when the ad is free. WindRewardedVideoAd has one listener for every placement, so the
 * wrappers share one that hands each event to the wrappers of its placement, one a param.
 */
public class SigmobRewardVideoWrapper extends RewardVideoWrapper {
    private static final String TAG = "SigmobRewardVideoWrapper";

    /** The wrappers of each placement, one a param, between initAd and destroyAd. */
    private static final Map<String, List<SigmobRewardVideoWrapper>> sWrappers = new HashMap<>();

    /** The wrapper whose show started the play of each placement: its param gets the reward. */
    private static final Map<String, SigmobRewardVideoWrapper> sShowing = new HashMap<>();

    @Override
    public void init(Activity activity, String adId, String openId, int showLimit, int param) {
        super.init(activity, adId, openId, showLimit, param);
        initAd();
    }

    @Override
    public void initAd() {
        List<SigmobRewardVideoWrapper> wrappers = sWrappers.get(mAdId);
        if (wrappers == null) {
            wrappers = new ArrayList<>();
            sWrappers.put(mAdId, wrappers);
        }
        wrappers.add(this);
        WindRewardedVideoAd.sharedInstance().setWindRewardedVideoAdListener(LISTENER);
        // A free ad gives its reward without playing, so it needs no ad.
        if (!mAdBean.isFree()) {
            loadAd();
        }
    }

    @Override
    public void loadAd() {
        LogUtils.e(TAG, "loadAd---adId:" + mAdId);
        WindRewardedVideoAd.sharedInstance().loadAd(request());
    }

    /**
     * A free ad goes through the base (the reward at once). Otherwise the ad plays when it is
     * loaded and the ad bean is filled; else false, and an ad that is not loaded is asked for.
     */
    @Override
    public boolean showAd() {
        if (mAdBean.isFree()) {
            return super.showAd();
        }
        WindRewardedVideoAd ad = WindRewardedVideoAd.sharedInstance();
        if (!canShow || !isAdReady() || !ad.isReady(mAdId)) {
            LogUtils.e(TAG, "showAd---not ready, adId:" + mAdId + ", canShow:" + canShow);
            if (!isAdReady()) {
                loadAd();
            }
            return false;
        }
        sShowing.put(mAdId, this);
        return ad.show(mActivity.get(), request());
    }

    @Override
    public void destroyAd() {
        List<SigmobRewardVideoWrapper> wrappers = sWrappers.get(mAdId);
        if (wrappers != null) {
            wrappers.remove(this);
        }
        if (sShowing.get(mAdId) == this) {
            sShowing.remove(mAdId);
        }
        setAdReady(false);
    }

    /** Every wrapper of the placement is ready, or not, with its ad. */
    private static void setReady(String placementId, boolean ready) {
        List<SigmobRewardVideoWrapper> wrappers = sWrappers.get(placementId);
        for (int i = 0; wrappers != null && i < wrappers.size(); i++) {
            wrappers.get(i).setAdReady(ready);
        }
    }

    private WindAdRequest request() {
        return new WindAdRequest(mAdId, mOpenId, null);
    }

    /** Hands each event of the shared listener to the wrappers of its placement. */
    private static final WindRewardedVideoAdListener LISTENER = new WindRewardedVideoAdListener() {
        @Override
        public void onVideoAdPreLoadSuccess(String placementId) {
        }

        @Override
        public void onVideoAdPreLoadFail(String placementId) {
        }

        @Override
        public void onVideoAdLoadSuccess(String placementId) {
            setReady(placementId, true);
        }

        @Override
        public void onVideoAdLoadError(WindAdError error, String placementId) {
            LogUtils.e(TAG, "onVideoAdLoadError---" + error + ", adId:" + placementId);
            setReady(placementId, false);
        }

        @Override
        public void onVideoAdPlayStart(String placementId) {
            LogUtils.e(TAG, "onVideoAdPlayStart---adId:" + placementId);
        }

        @Override
        public void onVideoAdPlayEnd(String placementId) {
        }

        @Override
        public void onVideoAdPlayError(WindAdError error, String placementId) {
            LogUtils.e(TAG, "onVideoAdPlayError---" + error + ", adId:" + placementId);
        }

        @Override
        public void onVideoAdClicked(String placementId) {
        }

        /**
         * The played ad is gone: the reward goes to the param whose show started the play when
         * the play earned it, and the next ad is asked for.
         */
        @Override
        public void onVideoAdClosed(WindRewardInfo info, String placementId) {
            LogUtils.e(TAG, "onVideoAdClosed---" + info + ", adId:" + placementId);
            SigmobRewardVideoWrapper wrapper = sShowing.remove(placementId);
            setReady(placementId, false);
            if (wrapper == null) {
                return;
            }
            if (info != null && info.isComplete() && wrapper.mListener != null) {
                wrapper.mListener.onAdClick(wrapper.mParam);
            }
            wrapper.loadAd();
        }
    };
}
