/*
 * Relays adapter callbacks for one rewarded video ad source to a bridge listener and tags each one
 * with the ADStrategy stored on the bridge. An adapter reports through the
 * WindRewardVideoAdConnector methods. Each override drops the adapter argument, adds the current
 * strategy and calls the matching listener method, or does nothing when no listener is set. The
 * strategy and listener are read at the moment a callback arrives, so setStrategy and
 * setAdBridgeListener should be called before the adapter starts reporting. The same object also
 * hands the adapter its parameter map through getParameters.
 */
package com.sigmob.windad.rewardedVideo;

import com.sigmob.sdk.base.models.ADStrategy;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;

import java.util.Map;

/**
 * Implements the connector as a raw type, so every callback takes the base
 * WindRewardVideoAdAdapter and the listener receives a plain ADStrategy.
 */
public class WindRewardVideoAdBridge implements WindRewardVideoAdConnector {
    private WindAdRequest request;
    /**
     * Attached to every forwarded event; replacing it changes the strategy reported for later
     * callbacks only.
     */
    private ADStrategy strategy;
    /**
     * Null until setAdBridgeListener is called, and while it is null every callback is dropped
     * silently.
     */
    private WindRewardVideoAdBridgeListener adBridgeListener;
    /**
     * getParameters returns this field as is, so the adapter sees the same map set here, or null
     * if setParameters was never called.
     */
    private Map<String, Object> parameters;

    /**
     * Static factory; each call gives a fresh bridge with no strategy, listener or parameters.
     */
    public static WindRewardVideoAdBridge Bridge() {
        return new WindRewardVideoAdBridge();
    }

    /**
     * Package-private, so only code in this package can supply the map an adapter reads.
     */
    void setParameters(Map<String, Object> parameters) {
        this.parameters = parameters;
    }

    @Override
    public void adapterDidAdClick(WindRewardVideoAdAdapter adapter, String placementId) {
        if (adBridgeListener != null) {
            adBridgeListener.adapterDidAdClickWithStrategy(strategy, placementId);
        }
    }

    @Override
    public void adapterDidCloseRewardVideoAd(WindRewardVideoAdAdapter adapter, WindRewardInfo info, String placementId) {
        if (adBridgeListener != null) {
            adBridgeListener.adapterDidCloseRewardVideoAdWithStrategy(strategy, info, placementId);
        }
    }

    @Override
    public void adapterDidFailToLoadRewardVideoAd(WindRewardVideoAdAdapter adapter, WindAdError error, String placementId) {
        if (adBridgeListener != null) {
            adBridgeListener.adapterDidFailToLoadRewardVideoAdWithStrategy(strategy, error, placementId);
        }
    }

    @Override
    public void adapterDidLoadAdSuccessRewardVideoAd(WindRewardVideoAdAdapter adapter, String placementId) {
        if (adBridgeListener != null) {
            adBridgeListener.adapterDidLoadAdSuccessRewardVideoAd(strategy, placementId);
        }
    }

    @Override
    public void adapterDidFailToPlayingRewardVideoAd(WindRewardVideoAdAdapter adapter, WindAdError error, String placementId) {
        if (adBridgeListener != null) {
            adBridgeListener.adapterDidFailToPlayingRewardVideoAdWithStrategy(strategy, error, placementId);
        }
    }

    /**
     * Preload outcomes go to the listener's Rre-load methods, so a search for PreLoad on the
     * listener side finds nothing.
     */
    @Override
    public void adapterDidPreLoadFailRewardVideoAd(WindRewardVideoAdAdapter adapter, String placementId) {
        if (adBridgeListener != null) {
            adBridgeListener.adapterDidRreLoadFailRewardVideoAdWithStrategy(strategy, placementId);
        }
    }

    @Override
    public void adapterDidPreLoadSuccessRewardVideoAd(WindRewardVideoAdAdapter adapter, String placementId) {
        if (adBridgeListener != null) {
            adBridgeListener.adapterDidRreLoadSuccessRewardVideoAdWithStrategy(strategy, placementId);
        }
    }

    @Override
    public void adapterDidFailToSetUpRewardVideoAd(WindRewardVideoAdAdapter adapter, WindAdError adError, String placementId) {
        if (adBridgeListener != null) {
            adBridgeListener.adapterDidFailToSetUpRewardVideoAdWithStrategy(strategy, adError, placementId);
        }
    }

    /**
     * Set-up success carries no placement id, so the listener receives only the strategy.
     */
    @Override
    public void adapterDidSetUpRewardVideoAd(WindRewardVideoAdAdapter adapter) {

        if (adBridgeListener != null) {
            adBridgeListener.adapterDidSetUpRewardVideoAdWithStrategy(strategy);
        }

    }

    @Override
    public void adapterDidPlayCompleteRewardVideoAd(WindRewardVideoAdAdapter adapter, String placementId) {
        if (adBridgeListener != null) {
            adBridgeListener.adapterDidPlayCompleteRewardVideoAdWithStrategy(strategy, placementId);
        }
    }

    @Override
    public void adapterDidPlayEndRewardVideoAd(WindRewardVideoAdAdapter adapter, String placementId) {
        if (adBridgeListener != null) {
            adBridgeListener.adapterDidPlayEndRewardVideoAdWithStrategy(strategy, placementId);
        }
    }

    @Override
    public void adapterDidStartPlayingRewardVideoAd(WindRewardVideoAdAdapter adapter, String placementId) {
        if (adBridgeListener != null) {
            adBridgeListener.adapterDidStartPlayingRewardVideoAdWithStrategy(strategy, placementId);
        }
    }

    /**
     * Comes from WindMediationAdRequest through the connector interface.
     */
    @Override
    public Map<String, Object> getParameters() {
        return parameters;
    }

    public ADStrategy getStrategy() {
        return strategy;
    }

    public void setAdBridgeListener(WindRewardVideoAdBridgeListener adBridgeListener) {
        this.adBridgeListener = adBridgeListener;
    }

    public void setRequest(WindAdRequest request) {
        this.request = request;
    }

    public void setStrategy(ADStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Each method mirrors one connector callback with the adapter replaced by the strategy. T lets
     * an implementation name a narrower ADStrategy type, though the bridge passes whatever its
     * strategy field holds.
     */
    interface WindRewardVideoAdBridgeListener<T extends ADStrategy> {
        void adapterDidRreLoadSuccessRewardVideoAdWithStrategy(T strategy, String placementId);

        void adapterDidRreLoadFailRewardVideoAdWithStrategy(T strategy, String placementId);

        void adapterDidSetUpRewardVideoAdWithStrategy(T adStrategy);

        void adapterDidStartPlayingRewardVideoAdWithStrategy(T adStrategy, String placementId);

        void adapterDidPlayEndRewardVideoAdWithStrategy(T adStrategy, String placementId);

        void adapterDidPlayCompleteRewardVideoAdWithStrategy(T adStrategy, String placementId);

        void adapterDidFailToSetUpRewardVideoAdWithStrategy(T adStrategy, WindAdError adError, String placementId);

        void adapterDidCloseRewardVideoAdWithStrategy(T adStrategy, WindRewardInfo windRewardInfo, String placementId);

        void adapterDidFailToPlayingRewardVideoAdWithStrategy(T strategy, WindAdError windAdError, String placementId);

        void adapterDidFailToLoadRewardVideoAdWithStrategy(T strategy, WindAdError windAdError, String placementId);

        void adapterDidLoadAdSuccessRewardVideoAd(T strategy, String placementId);

        void adapterDidAdClickWithStrategy(T strategy, String placementId);
    }
}
