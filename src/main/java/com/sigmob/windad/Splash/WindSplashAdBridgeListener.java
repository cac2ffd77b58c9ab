/*
 * Callbacks a bridge invokes, each carrying the strategy its adapter was built from instead of the
 * adapter. WindSplashAD implements it raw, so T is ADStrategy there.
 */
package com.sigmob.windad.Splash;

import com.sigmob.sdk.base.models.ADStrategy;
import com.sigmob.windad.WindAdError;

interface WindSplashAdBridgeListener<T extends ADStrategy> {

    void adapterDidAdClickWithStrategy(T strategy);
    void adapterDidCloseSplashAdWithStrategy(T strategy);
    void adapterDidFailToLoadSplashAdWithStrategy(T strategy, WindAdError error);
    void adapterDidFailToSetupSplashAdWithStrategy(T strategy, WindAdError error);
    void adapterDidReceiveSplashAdWithStrategy(T strategy);
    void adapterDidSetupSplashAdWithStrategy(T strategy);
    void adapterDidStartPlayingSplashAdWithStrategy(T strategy);

}
