/*
 * Events an adapter reports to its connector, each passing the adapter itself. WindSplashAdBridge
 * implements it and turns each event into a strategy-keyed listener call, and it also inherits the
 * mediation request methods such as getParameters.
 */
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindMediationAdRequest;

public interface WindSplashAdConnector<T extends WindSplashAdAdapter> extends WindMediationAdRequest {

      void adapterDidAdClickSplashAd(T adapter);

      void adapterDidCloseSplashAd(T adapter);

      void adapterDidFailPresentScreenSplashAd(T splashAdAdapter, WindAdError error);

      void adapterDidFailToSetupSplashAd(T adapter, WindAdError err);

      void adapterDidReceiveSplashAd(T adapter);

      void adapterDidSetupSplashAd(T adapter);

      void adapterDidSuccessPresentScreenSplashAd(T splashAdAdapter);



}
