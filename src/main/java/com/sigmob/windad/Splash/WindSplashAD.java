/*
 * Runs one splash ad placement from request to callbacks. The constructor checks the request and
 * SDK state, adds a load id and the optional title and description to the request options, then
 * asks the strategy server for strategies. On success, showWithStrategies tries the strategies in
 * order. For each one it builds an adapter by reflection, wires it to a bridge whose listener is
 * this object, and calls show. Adapter events come back through the bridge listener methods, which
 * track events and call the app listener directly. Strategy and adapter lookup failures are
 * instead posted to the main thread.
 */
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.common.eventTrack.EventCategory;
import com.sigmob.sdk.base.common.eventTrack.EventTracker;
import com.sigmob.sdk.base.common.eventTrack.EventType;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.ADStrategy;
import com.sigmob.sdk.base.models.LoadAdRequest;
import com.sigmob.sdk.base.network.StrategyRequest;
import com.sigmob.sdk.base.network.StrategyRequestListener;
import com.sigmob.windad.Adapter.SigmobSplashAdAdapter;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class WindSplashAD implements WindSplashAdBridgeListener {

    /**
     * The request that passed validation. Its placement id is used for every tracked event and
     * every failure callback.
     */
    WindAdRequest request;

    /**
     * Every strategy list received is appended here and the list is never cleared.
     * showWithStrategies iterates the whole field, not just the newest response.
     */
    private List<ADStrategy> strategies;

    /**
     * Adapters keyed by class name. A later strategy that maps to the same class reuses the first
     * adapter, which stays bound to the bridge and strategy it was created with.
     */
    private Map<String, WindSplashAdAdapter> adapters;

    /**
     * Set only after validation passes. Callbacks posted to the main thread check it for null, but
     * the adapter callbacks below call it directly.
     */
    WindSplashADListener listener;

    /**
     * Maps the placement id to a random UUID made once per instance. It is sent as load_id in
     * error tracking, and a lookup with any other placement id returns null, so trackError leaves
     * load_id out.
     */
    Map<String, String> loadIds;
    /**
     * Main-looper handler. Failure callbacks are posted through it, so they reach the app on the
     * main thread whatever thread the strategy response arrives on.
     */
    private Handler mainHandler;
    private int requestCount;

    /**
     * Shows the ad in the container; fetchDelay is how many seconds the ad may take to reach the
     * screen before the load fails.
     */
    public WindSplashAD(Activity context, ViewGroup container, WindAdRequest request, WindSplashADListener listener, int fetchDelay) {
        // Passes null title and description, so no APP_TITLE or APP_DESC option is added.
        this(context, container, request, listener, fetchDelay, null, null);
    }


    private WindSplashAD(Activity context, ViewGroup container, WindAdRequest request, WindSplashADListener listener, int fetchDelay, String appTitle, String appDesc) {


        // Checks run in this order: null request, empty placement id, SDK not initialized. Each
        // one reports on the caller's thread and returns before any field is set. For example, a
        // null request reports ERROR_SIGMOB_REQUEST with a null placement id and leaves the object
        // with no handler and no listener.
        if (request == null) {

            SigmobLog.error("WindAdRequest is null");
            if (listener != null) {
                listener.onSplashAdFailToPresent(WindAdError.ERROR_SIGMOB_REQUEST, null);
            }
            return;

        } else if (TextUtils.isEmpty(request.getPlacementId())) {

            SigmobLog.error("placementId with WindAdRequest is empty");
            if (listener != null) {
                listener.onSplashAdFailToPresent(WindAdError.ERROR_SIGMOB_REQUEST, request.getPlacementId());
            }
            return;

        } else if (!WindAds.isInited) {

            SigmobLog.error("WindAds not initialize");
            if (listener != null) {
                listener.onSplashAdFailToPresent(WindAdError.ERROR_SIGMOB_NOT_INIT, request.getPlacementId());
            }
            return;
        }

        this.listener = listener;

        strategies = new ArrayList<>();
        adapters = new HashMap<>();

        this.request = request;
        loadIds = new HashMap<>();
        loadIds.put(request.getPlacementId(), UUID.randomUUID().toString());

        Map<String, Object> options = this.request.getOptions();

        // When the request has no options map, one is created and set on the request. The puts
        // below then land in the request's own map, and adapters later receive it through
        // LoadAdRequest.
        if (options == null) {
            options = new HashMap<>();

            this.request.setOptions(options);
        }

        if (!TextUtils.isEmpty(appTitle)) {
            options.put("APP_TITLE", appTitle);
        }

        if (!TextUtils.isEmpty(appDesc)) {
            options.put("APP_DESC", appDesc);
        }

        mainHandler = new Handler(Looper.getMainLooper());

        // Starts the asynchronous strategy fetch, so the constructor returns before any ad is
        // shown or any success callback fires.
        loadSplashAd(context, container, fetchDelay, request, AdType.SPLASH);

    }

    public WindSplashAD(Activity context, WindAdRequest request, WindSplashADListener listener, int fetchDelay, String appTitle, String appDesc) {
        // Hands a null container down to each adapter's show, so the adapter decides where the ad
        // appears.
        this(context, null, request, listener, fetchDelay, appTitle, appDesc);
    }


    /**
     * Returns the cached adapter for this class name if there is one. Otherwise it loads the class
     * by name and accepts it only if its direct superclass is WindSplashAdAdapter; a deeper
     * subclass yields null. A new bridge is bound to this strategy, the request, this listener and
     * the strategy's options. The adapter is then instantiated through its no-arg constructor,
     * connected, set up and cached. Reflection exceptions propagate to the catch in
     * showWithStrategies, which moves on to the next strategy.
     */
    private WindSplashAdAdapter createAdapter(ADStrategy strategy, String clsString) throws ClassNotFoundException, IllegalAccessException, InstantiationException {

        WindSplashAdAdapter adapter = adapters.get(clsString);

        if (adapter != null) {
            SigmobLog.info("find already initialize Adapter: " + strategy.getName());
            return adapter;
        }

        Class<?> clazz = Class.forName(clsString);
        if (clazz.getSuperclass() == WindSplashAdAdapter.class) {

            WindSplashAdBridge bridge = WindSplashAdBridge.Bridge();

            bridge.setStrategy(strategy);
            bridge.setRequest(request);
            bridge.setAdBridgeListener(this);
            bridge.setOptions(strategy.getOptions());

            adapter = (WindSplashAdAdapter) clazz.newInstance();

            adapter.initWithWAdConnector(bridge);

            adapter.setup();
            adapters.put(clsString, adapter);
            SigmobLog.debug("initializeChannelAdapter: " + strategy.getName() + " cls: " + clsString + "success");

            return adapter;
        } else {
            SigmobLog.error("initializeChannelAdapter: " + strategy.getName() + " cls: " + clsString + " failed!");
        }

        return null;

    }

    /**
     * Always null here, so every vlist tracking parameter is stored with a null value.
     */
    String getVlist() {
        return null;
    }


    /**
     * Maps a strategy name to an adapter class name. Only "sigmob" maps to a class; any other name
     * returns null, which showWithStrategies treats as a missing adapter and stops.
     */
    private String getAdapterClassName(ADStrategy strategy) {
        String clsString = null;

        switch (strategy.getName()) {
            case "sigmob":
                clsString = SigmobSplashAdAdapter.class.getName();
                break;
        }


        return clsString;
    }


    /**
     * Tracks a request event, then sends the strategy request. Success tracks a response event and
     * hands the list on. Failure maps the message to a WindAdError, tracks both an error and a
     * response event, and notifies the app.
     */
    private void loadSplashAd(Activity context, ViewGroup container, int fetchDelay, WindAdRequest request, AdType type) {

        requestCount++;

        EventTracker.getInstance().track(null, EventType.WIND_INIT, AdType.SPLASH, request.getPlacementId(), EventCategory.REQUEST.getValue(), null);

        /**加载广告再向管理平台请求策略
         *
         */

        StrategyRequest.send(SdkConfig.getInstance().getStrategyUrl(), type, request.getPlacementId(), request.getUserId(), new StrategyRequestListener() {
            @Override
            public void onSuccess(List<ADStrategy> strategies, String placementId) {

                EventTracker tracker = EventTracker.getInstance();

                Map<String, String> params = new HashMap<>();

                params.put("vlist", getVlist());

                tracker.track(null, EventType.WIND_INIT, AdType.SPLASH, WindSplashAD.this.request.getPlacementId(), EventCategory.RESPOND.getValue(), params);

                showWithStrategies(context, container, fetchDelay, request, strategies);
            }

            @Override
            public void onErrorResponse(String placementId, Error error) {

                SigmobLog.error(error.getMessage());
                WindAdError adError;


                // The two exact codes map to fixed errors. Any other message is read as a
                // WindAdError constant name, so "ERROR_SIGMOB_NETWORK" becomes that constant, and
                // text that names no constant falls back to ERROR_SIGMOB_STRATEGY_EMPTY.
                if (error.getMessage().equals("600100")) {
                    adError = WindAdError.ERROR_SIGMOB_NETWORK;
                } else if (error.getMessage().equals("600103")) {
                    adError = WindAdError.ERROR_SIGMOB_STRATEGY_EMPTY;
                } else {
                    try {
                        adError = WindAdError.valueOf(error.getMessage());
                    } catch (Throwable t) {
                        t.printStackTrace();
                        adError = WindAdError.ERROR_SIGMOB_STRATEGY_EMPTY;
                    }
                }

                // The load id is looked up with the placement id from the callback, not the
                // request's. If they differ, the error event carries no load_id.
                trackError(EventCategory.REQUEST.getValue(), placementId, loadIds.get(placementId), error.getMessage(), null);

                EventTracker tracker = EventTracker.getInstance();

                Map<String, String> params = new HashMap<>();

                params.put("vlist", getVlist());
                params.put("error_message", error.getMessage());

                tracker.track(null, EventType.WIND_INIT, AdType.SPLASH, WindSplashAD.this.request.getPlacementId(), EventCategory.RESPOND.getValue(), params);


                notifyError(adError, WindSplashAD.this.request.getPlacementId());
            }
        });

    }


    /**
     * Tries strategies in list order and stops at the first adapter whose show was called. A
     * strategy with no class name reports an error and stops the loop. A null adapter or an
     * exception skips to the next strategy; when none is left, one error is reported.
     */
    private void showWithStrategies(Activity activity, ViewGroup container, int fetchDelay, WindAdRequest request, List<ADStrategy> strategies) {
        this.strategies.addAll(strategies);

        boolean ended = false;

        for (ADStrategy strategy : this.strategies) {
            String clsString = getAdapterClassName(strategy);

            try {
                if (TextUtils.isEmpty(clsString)) {

                    SigmobLog.info(strategy.getName() + " can't get class String");

                    // The missing adapter is tracked and reported, and ended is set so the
                    // fallback callback after the loop is not posted as well.
                    trackError(EventCategory.LOAD.getValue(), request.getPlacementId(), loadIds.get(request.getPlacementId()), WindAdError.ERROR_SIGMOB_NOT_FOUD_ADAPTER.toString(), strategy.getName());

                    notifyError(WindAdError.ERROR_SIGMOB_NOT_FOUD_ADAPTER, this.request.getPlacementId());

                    ended = true;
                    break;

                } else {


                    // May throw a reflection exception; the catch below prints it and the loop
                    // tries the next strategy.
                    WindSplashAdAdapter adapter = createAdapter(strategy, clsString);

                    if (adapter == null) {
                        continue;
                    }

                    // The LoadAdRequest carries the request's options map, including any APP_TITLE
                    // and APP_DESC added by the constructor.
                    adapter.show(activity, container, fetchDelay, new LoadAdRequest(request.getUserId(), request.getPlacementId(), request.getOptions()));
                    // Only marks that show was called. Whether the ad actually appears or fails is
                    // reported later through the bridge callbacks.
                    ended = true;

                    break;

                }
            } catch (Throwable e) {
                // Any exception, including one thrown by show, only gets printed. ended stays
                // false for that strategy, so the next one is tried.
                e.printStackTrace();
            }
        }

        // No strategy showed an ad or reported a failure (an empty list, or every adapter failed
        // to be made or to show), so the app gets one failure callback.
        if (!ended) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSplashAdFailToPresent(WindAdError.ERROR_SIGMOB_NOT_FOUD_ADAPTER, WindSplashAD.this.request.getPlacementId());

                    }
                }
            });
        }

    }

    /**
     * Logs the error right away and posts the callback, so the listener is read when the runnable
     * runs on the main thread.
     */
    private void notifyError(WindAdError error, String placementId) {

        SigmobLog.info("onSplashError: " + error + " :placementId: " + placementId);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSplashAdFailToPresent(error, placementId);
                }
            }
        });
    }

    /**
     * Platform and load id are added only when they are non-empty; sub_category is always set,
     * even to null.
     */
    private void trackError(String category, String placementId, String loadId, String subCategory, String platform) {

        EventTracker tracker = EventTracker.getInstance();

        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(platform))
            params.put("platform", platform);

        if (!TextUtils.isEmpty(loadId))
            params.put("load_id", loadId);

        params.put("sub_category", subCategory);


        tracker.track(null, EventType.WIND_ERROR, AdType.SPLASH, placementId, category, params);

    }


    @Override
    public void adapterDidAdClickWithStrategy(ADStrategy strategy) {
        EventTracker.getInstance().track(null, EventType.WIND_TRACKING, AdType.SPLASH, request.getPlacementId(), EventCategory.CLICK.getValue(), null);
        listener.onSplashAdClicked();
    }

    @Override
    public void adapterDidCloseSplashAdWithStrategy(ADStrategy strategy) {
        EventTracker.getInstance().track(null, EventType.WIND_TRACKING, AdType.SPLASH, request.getPlacementId(), EventCategory.CLOSE.getValue(), null);
        listener.onSplashClosed();
    }

    @Override
    public void adapterDidFailToLoadSplashAdWithStrategy(ADStrategy strategy, WindAdError err) {
        listener.onSplashAdFailToPresent(err, request.getPlacementId());
        SigmobLog.info("adapterDidFailToLoadSplashAdWithStrategy() called with: strategy = [" + strategy + "], error = [" + err + "]");


    }

    @Override
    public void adapterDidFailToSetupSplashAdWithStrategy(ADStrategy strategy, WindAdError err) {

    }

    @Override
    public void adapterDidReceiveSplashAdWithStrategy(ADStrategy strategy) {
    }


    @Override
    public void adapterDidSetupSplashAdWithStrategy(ADStrategy strategy) {

    }


    @Override
    public void adapterDidStartPlayingSplashAdWithStrategy(ADStrategy strategy) {
        EventTracker.getInstance().track(null, EventType.WIND_TRACKING, AdType.SPLASH, request.getPlacementId(), EventCategory.START.getValue(), null);
        listener.onSplashAdSuccessPresentScreen();
    }


}
