/*
 * Callback contract an adapter uses to report its lifecycle for one rewarded video ad: set-up,
 * preload, load, play start, end and completion, play errors, click and close. Because it is a
 * WindMediationAdRequest, it also gives the adapter its request parameters. T ties the callbacks
 * to the adapter type that fires them. WindRewardVideoAdBridge implements it and forwards each
 * call.
 */
package com.sigmob.windad.rewardedVideo;

import com.sigmob.windad.WindAdError;

public interface WindRewardVideoAdConnector<T extends WindRewardVideoAdAdapter> extends WindMediationAdRequest {

    void adapterDidSetUpRewardVideoAd(T adapter);

    void adapterDidFailToSetUpRewardVideoAd(T adapter, WindAdError adError, String placementId);

    void adapterDidPreLoadSuccessRewardVideoAd(T adapter, String placementId);

    void adapterDidPreLoadFailRewardVideoAd(T adapter, String placementId);

    void adapterDidStartPlayingRewardVideoAd(T adapter, String placementId);

    void adapterDidPlayEndRewardVideoAd(T adapter, String placementId);

    void adapterDidLoadAdSuccessRewardVideoAd(T adapter, String placementId);

    void adapterDidFailToPlayingRewardVideoAd(T adapter, WindAdError windAdError, String placementId);

    void adapterDidFailToLoadRewardVideoAd(T adapter, WindAdError windAdError, String placementId);

    void adapterDidCloseRewardVideoAd(T adapter, WindRewardInfo windRewardInfo, String placementId);

    void adapterDidPlayCompleteRewardVideoAd(T adapter, String placementId);

    void adapterDidAdClick(T adapter, String placementId);
}
