package com.sigmob.windad.rewardedVideo;

import com.sigmob.sdk.base.models.ADStrategy;
import com.sigmob.windad.WindAdError;

/**
 * Receives each adapter event tagged with the strategy of the bridge that saw it. The trailing
 * String is the placement id in every method.
 */
interface WindRewardVideoAdBridge$WindRewardVideoAdBridgeListener<T extends ADStrategy> {
    void adapterDidRreLoadSuccessRewardVideoAdWithStrategy(T strategy, String placementId);

    void adapterDidRreLoadFailRewardVideoAdWithStrategy(T strategy, String placementId);

    /**
     * Setup is the only event without a placement id.
     */
    void adapterDidSetUpRewardVideoAdWithStrategy(T adStrategy);

    void adapterDidStartPlayingRewardVideoAdWithStrategy(T adStrategy, String placementId);

    void adapterDidPlayEndRewardVideoAdWithStrategy(T adStrategy, String placementId);

    void adapterDidPlayCompleteRewardVideoAdWithStrategy(T adStrategy, String placementId);

    void adapterDidFailToSetUpRewardVideoAdWithStrategy(T adStrategy, WindAdError adError, String s);

    void adapterDidCloseRewardVideoAdWithStrategy(T adStrategy, WindRewardInfo windRewardInfo, String s);

    void adapterDidFailToPlayingRewardVideoAdWithStrategy(T strategy, WindAdError windAdError, String s);

    void adapterDidFailToLoadRewardVideoAdWithStrategy(T strategy, WindAdError windAdError, String placementId);

    void adapterDidLoadAdSuccessRewardVideoAd(T strategy, String s);

    void adapterDidAdClickWithStrategy(T strategy, String s);
}
