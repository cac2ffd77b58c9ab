/*
 * Relays one adapter's events to a WindSplashAdBridgeListener, swapping the adapter argument for
 * the strategy the bridge was built for. WindSplashAD.createAdapter makes one bridge per adapter
 * and sets its strategy, request, listener and options before handing it over. Each forwarding
 * method holds the listener's monitor while it calls the listener.
 */
package com.sigmob.windad.Splash;

import com.sigmob.sdk.base.models.ADStrategy;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;

import java.util.Map;

public class WindSplashAdBridge implements WindSplashAdConnector {

    private ADStrategy strategy;
    private WindAdRequest request;
    private WindSplashAdBridgeListener listener;
    private Map<String, Object> options;

    public WindSplashAdBridge() {
    }

    /**
     * Each call returns a new bridge, so each adapter gets its own strategy binding.
     */
    public static WindSplashAdBridge Bridge() {
        return new WindSplashAdBridge();
    }

    /**
     * Keeps the strategy's own map reference, so changes made through either one are shared.
     */
    void setOptions(Map<String, Object> options) {
        this.options = options;
    }


    @Override
    public void adapterDidAdClickSplashAd(WindSplashAdAdapter adapter) {
        synchronized (listener) {
            if (listener != null) {
                listener.adapterDidAdClickWithStrategy(strategy);
            }
        }
    }

    @Override
    public void adapterDidCloseSplashAd(WindSplashAdAdapter adapter) {
        synchronized (listener) {
            if (listener != null) {
                listener.adapterDidCloseSplashAdWithStrategy(strategy);
            }
        }
    }

    @Override
    public void adapterDidFailPresentScreenSplashAd(WindSplashAdAdapter adapter, WindAdError error) {
        synchronized (listener) {
            if (listener != null) {
                listener.adapterDidFailToLoadSplashAdWithStrategy(strategy, error);
            }
        }
    }

    @Override
    public void adapterDidFailToSetupSplashAd(WindSplashAdAdapter adapter, WindAdError error) {
        synchronized (listener) {
            if (listener != null) {
                listener.adapterDidFailToSetupSplashAdWithStrategy(strategy, error);
            }
        }
    }

    @Override
    public void adapterDidReceiveSplashAd(WindSplashAdAdapter adapter) {
    }

    @Override
    public void adapterDidSetupSplashAd(WindSplashAdAdapter adapter) {
        synchronized (listener) {
            if (listener != null) {
                listener.adapterDidSetupSplashAdWithStrategy(strategy);
            }
        }
    }

    @Override
    public void adapterDidSuccessPresentScreenSplashAd(WindSplashAdAdapter adapter) {
        synchronized (listener) {
            if (listener != null) {
                listener.adapterDidStartPlayingSplashAdWithStrategy(strategy);
            }
        }
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    public ADStrategy getStrategy() {
        return strategy;
    }

    /**
     * Must be set before the adapter reports anything, because each forwarding method synchronizes
     * on this object. createAdapter sets it before initWithWAdConnector.
     */
    public void setAdBridgeListener(WindSplashAdBridgeListener listener) {
        this.listener = listener;
    }


    public void setRequest(WindAdRequest request) {
        this.request = request;
    }

    public void setStrategy(ADStrategy strategy) {
        this.strategy = strategy;
    }
}
