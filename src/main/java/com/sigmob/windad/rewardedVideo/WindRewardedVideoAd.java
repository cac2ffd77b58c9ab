/*
 * Coordinates loading and playing of rewarded video ads for each placement through one instance
 * shared by every placement, sitting between the app's listener and the network adapters. A load
 * first passes a filter. When the load may start, a strategy request fetches the placement's
 * strategies, loadWithStrategies creates or reuses an adapter per adapter class and starts its
 * load, and adapter results come back through the bridge listener methods. Those methods move the
 * placement's status among Loading, Ready, Playing, Click and Close and post notifications to the
 * main thread. Per-placement maps hold strategies, ready and failed channels, load ids, statuses
 * and timestamps, while one loading flag and a FIFO queue serialize strategy requests across
 * placements. A delayed main-thread message ends any load still in Loading after the configured
 * timeout, and loads and plays drain the next queued request when they end.
 */
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.WindowInsets;

import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.common.screen.WindowInsetsManager;
import com.sigmob.sdk.base.common.eventTrack.EventCategory;
import com.sigmob.sdk.base.common.eventTrack.EventTracker;
import com.sigmob.sdk.base.common.eventTrack.EventType;
import com.sigmob.sdk.base.models.ADStrategy;
import com.sigmob.sdk.base.models.AdStatus;
import com.sigmob.sdk.base.network.StrategyRequest;
import com.sigmob.windad.Adapter.SigmobRewardVideoAdAdapter;
import com.sigmob.windad.LifecycleListener;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdLifecycleManager;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.WindAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One instance serves every placement; it receives activity lifecycle events, of which only
 * onResume acts, and adapter callbacks relayed by WindRewardVideoAdBridge.
 */
public class WindRewardedVideoAd implements LifecycleListener, WindRewardVideoAdBridge.WindRewardVideoAdBridgeListener {



    /**
     * Outcomes of checkLoadFilter: Break queues the request, KeepGoing sends a fresh strategy
     * request, ReadyLoadInterval reloads with the strategies already held, and LoadInterval makes
     * loadAd return true without loading.
     */
    enum WindFilter {
        WindFilterBreak,
        WindFilterKeepGoing,
        WindFilterLoadInterval,
        WindFilterReadyLoadInterval,
    }


    /**
     * Created lazily by sharedInstance under a class lock.
     */
    private static WindRewardedVideoAd instance = null;
    /**
     * Created in the private constructor on the main looper; it carries the load timeout message
     * and every notification runnable this class posts, so those run on the UI thread.
     */
    private static Handler mainHandler = null;


    WindRewardedVideoAdListener listener;
    /**
     * Message code of the per-placement load timeout; the message's obj is the placement id.
     */
    private final int loadTimeoutWhat = 1000;
    /**
     * Global, not per placement: true from startLoad until loadNextPending, and while it is true
     * checkLoadFilter queues load requests of every placement. The ReadyLoadInterval path never
     * sets it.
     */
    boolean loading = false;

    /**
     * Adapters and their bridges are keyed by adapter class name, so placements whose strategies
     * map to the same class share one adapter instance and one bridge.
     */
    private final Map<String, Object> adapters = new HashMap<>(1);
    private final Map<String, Object> bridges = new HashMap<>(1);
    /**
     * Resets clear a placement's list in place rather than removing the entry, so a placement that
     * has loaded once keeps a list, possibly empty.
     */
    private final Map<String, List<ADStrategy>> strategies = new HashMap<>();
    /**
     * Ready lists hold adapter class names, while failed lists hold strategy names; show and
     * isReady look up the former, and the all-failed check counts the latter.
     */
    private final Map<String, List<String>> readyChannels = new HashMap<>();
    private final Map<String, List<String>> failedChannels = new HashMap<>();

    /**
     * FIFO of requests that checkLoadFilter answered with WindFilterBreak; loadNextPending replays
     * the head through loadAd.
     */
    private List<WindAdRequest> pendingRequests = new ArrayList<>();


    /**
     * A fresh UUID per started load of the placement, sent as load_id with request, load, ready,
     * askad and error events.
     */
    Map<String, String> loadIds = new HashMap<>();
    Map<String, AdStatus> statuses = new HashMap<>();

    /**
     * Start time of the placement's last load, compared with the SDK load interval.
     */
    private final Map<String, Long> lastLoadTimes = new HashMap<>();

    /**
     * Last request of each placement; autoLoadAd reuses it to reload adapters.
     */
    private Map<String, WindAdRequest> requests = new HashMap<>();
    /**
     * Counts strategy requests sent by startLoad over the instance's life and is reported as
     * sub_category in load and ready events.
     */
    private int loadCount;
    /**
     * Checked against the ready interval by checkLoadFilter and removed on show and on an
     * all-channels load failure; this class never adds entries.
     */
    Map<String, Long> readyTimes = new HashMap<>();
    /**
     * load_id of the ad last handed to an adapter for playing; click, start and close events
     * report it instead of loadIds, which a newer load may already have replaced.
     */
    private String currentLoadId;

    /**
     * Double-checked creation; the first call also builds the main handler and registers for
     * lifecycle events.
     */
    public static WindRewardedVideoAd sharedInstance() {
        if (instance == null) {
            synchronized (WindRewardedVideoAd.class) {
                if (instance == null) {
                    instance = new WindRewardedVideoAd();
                }
            }
        }
        return instance;
    }


    private WindRewardedVideoAd() {
        mainHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);

                switch (msg.what) {
                    case loadTimeoutWhat: {
                        WindAdError windAdError;
                        String placementId = (String) msg.obj;

                        // Success and final failure move the status away from Loading, so a
                        // timeout that arrives after its load already ended does nothing.
                        if (statuses.get(placementId) != AdStatus.AdStatusLoading) {
                            return;
                        }

                        long loadTimeout = SdkConfig.getInstance().getLoadTimeout();
                        SigmobLog.error(placementId + "RWVAD load timeout was caught.The timeout period is  " + loadTimeout + "ms.");

                        // Checks the whole strategy map, not this placement's list: it is empty
                        // only if no placement has ever reached loadWithStrategies. Otherwise an
                        // empty or missing ready list for the placement gives NO_FILL and a
                        // non-empty one PRELOAD_FAIL.
                        if (strategies.isEmpty()) {
                            windAdError = WindAdError.ERROR_SIGMOB_REQUEST_AD_REQUEST_FAIL;
                        } else {
                            List<String> readyChs = readyChannels.get(placementId);
                            windAdError = (readyChs == null || readyChs.isEmpty() ? WindAdError.ERROR_SIGMOB_REQUEST_AD_REQUEST_NO_FILL : WindAdError.ERROR_SIGMOB_REQUEST_AD_PRELOAD_FAIL);
                        }
                        notifyLoadFailed(windAdError, placementId);

                        // Reported with code 999 and the comma list of the placement's strategy
                        // names, built before resetState empties that list.
                        trackError(EventCategory.REQUEST.getValue(), placementId, loadIds.get(placementId), "999", getPlatformList(placementId));

                        resetState(placementId);

                        // Clears the loading flag, so the strategy request that timed out no
                        // longer blocks other placements, then replays the next queued request.
                        loadNextPending();
                    }

                    break;
                    default:
                        break;
                }
            }
        };

        WindAdLifecycleManager.getInstance().addLifecycleListener(WindRewardedVideoAd.this);

    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;

    }

    /**
     * Returns false only when the request is rejected or something throws; true covers a started
     * load, a queued one and one skipped by the load interval. Rejections are also reported
     * through notifyLoadFailed.
     */
    public boolean loadAd(@NonNull WindAdRequest wadRequest) {
        String placementId = null;

        try {

            // A null request is reported with a null placement id; resetState ignores a null id.
            if (wadRequest == null) {
                SigmobLog.warn("WindAdRequest can't is null");
                resetState(placementId);
                notifyLoadFailed(WindAdError.ERROR_SIGMOB_REQUEST, placementId);
                return false;
            }

            if (TextUtils.isEmpty(wadRequest.getPlacementId())) {
                SigmobLog.warn("PlacementId with WindAdRequest can't is null");
                resetState(placementId);
                notifyLoadFailed(WindAdError.ERROR_SIGMOB_REQUEST, placementId);
                return false;
            }
            placementId = wadRequest.getPlacementId();

            // Checked before the filter, so requests made before initialization are neither queued
            // nor counted against the load interval.
            if (!WindAds.isInited) {
                SigmobLog.warn("WindAds not initialize");
                resetState(wadRequest.getPlacementId());
                notifyLoadFailed(WindAdError.ERROR_SIGMOB_NOT_INIT, placementId);
                return false;
            }
            // Only KeepGoing and ReadyLoadInterval start work; Break and LoadInterval still make
            // loadAd return true.
            WindFilter windFilter = checkLoadFilter(placementId);

            switch (windFilter) {
                case WindFilterBreak:
                    // Held until loadNextPending runs after the running load or play ends; the
                    // queued request then goes through this filter again.
                    pendingRequests.add(wadRequest);
                    break;
                case WindFilterKeepGoing:
                    SigmobLog.info("WindFilterKeepGoing");
                    /**
                     * reset 缓存内容
                     */
                    resetState(placementId);
                    /***
                     * 更新 最后一次请求时间
                     */
                    lastLoadTimes.put(placementId, System.currentTimeMillis());
                    /***
                     * 更新 loadId
                     */
                    String loadId = UUID.randomUUID().toString();
                    // Stored before the request event, so that event and the later adapter events
                    // carry the same load id.
                    loadIds.put(wadRequest.getPlacementId(), loadId);
                    /***
                     * 上报 Request
                     */
                    Map<String, String> params = new HashMap<>();
                    params.put("load_id", loadIds.get(placementId));
                    EventTracker.getInstance().track(null, EventType.WIND_INIT, AdType.REWARDED_VIDEO, placementId, EventCategory.REQUEST.getValue(), params);
                    /***
                     * 更新状态为loading
                     */
                    statuses.put(placementId, AdStatus.AdStatusLoading);

                    // The timeout is scheduled before the strategy request is sent, so a reply
                    // that never comes still ends the load.
                    long loadTimeout = SdkConfig.getInstance().getLoadTimeout();
                    Message msg = new Message();
                    msg.what = loadTimeoutWhat;
                    msg.obj = wadRequest.getPlacementId();
                    mainHandler.sendMessageDelayed(msg, loadTimeout);
                    /***
                     * 保存 WindAdRequest
                     */
                    requests.put(placementId, wadRequest);
                    /***
                     * 最后才发起请求
                     */
                    startLoad(wadRequest);

                    break;
                // Channels are cleared but the strategy list is kept; no request event or strategy
                // request is sent, and the loading flag stays false.
                case WindFilterReadyLoadInterval:
                    SigmobLog.info("WindFilterReadyLoadInterval");

                    /**
                     * reset 缓存内容
                     */
                    resetChannels(placementId, false);
                    /***
                     * 更新 loadId
                     */
                    loadId = UUID.randomUUID().toString();
                    loadIds.put(wadRequest.getPlacementId(), loadId);
                    /***
                     * 更新 最后一次请求时间
                     */
                    lastLoadTimes.put(placementId, System.currentTimeMillis());
                    /***
                     * 更新状态为loading
                     */
                    statuses.put(placementId, AdStatus.AdStatusLoading);

                    loadTimeout = SdkConfig.getInstance().getLoadTimeout();
                    msg = new Message();
                    msg.what = loadTimeoutWhat;
                    msg.obj = wadRequest.getPlacementId();
                    mainHandler.sendMessageDelayed(msg, loadTimeout);
                    /***
                     * 保存 WindAdRequest
                     */
                    requests.put(placementId, wadRequest);
                    // Passing null reuses the held strategy list unchanged.
                    loadWithStrategies(requests.get(placementId), null);
                    break;
                case WindFilterLoadInterval:
                    break;
                default:
                    break;
            }

        } catch (Throwable e) {
            // Any throw is reported as a request error and answered with ERROR_INVALID_ADSLOT_ID
            // after the placement's state is reset.
            trackError(EventCategory.REQUEST.getValue(), wadRequest.getPlacementId(), loadIds.get(placementId), WindAdError.ERROR_SIGMOB_REQUEST.toString(), null);
            e.printStackTrace();
            resetState(placementId);
            notifyLoadFailed(WindAdError.ERROR_INVALID_ADSLOT_ID, placementId);
            return false;
        }
        return true;
    }


    /**
     * Plays the first strategy, in strategy order, whose adapter class is in the ready list.
     * Returns false when a check fails; once an adapter is looked up it returns true even if none
     * was found, in which case the failure goes to notifyPlayFailed.
     */
    public boolean show(Activity activity, WindAdRequest request) {

        if (request == null) {
            SigmobLog.warn("windAdRequest is null");
            notifyPlayFailed(WindAdError.ERROR_SIGMOB_AD_PLAY_CHECK_FAIL, null);
            return false;
        }

        String placementId = request.getPlacementId();


        if (!WindAds.isInited) {
            SigmobLog.warn("WindAds not initialize");
            notifyPlayFailed(WindAdError.ERROR_SIGMOB_AD_PLAY_CHECK_FAIL, placementId);
            return false;
        }

        // Refresh the window insets from the current activity before playing
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // getRootWindowInsets exists from API 23, hence the version check; a null result, as
            // when the view is not attached, is skipped.
            WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();

            if (rootWindowInsets != null) {

                WindowInsetsManager.getInstance().applyInsets(rootWindowInsets);
            }

        }


        List<ADStrategy> _strategies = strategies.get(placementId);

        List<String> readyChs = readyChannels.get(placementId);


        // A null list means this placement never reached loadWithStrategies; a cleared list is not
        // null and reaches the loop, which then finds nothing.
        if (_strategies == null) {
            notifyPlayFailed(WindAdError.ERROR_REQUEST_APP_NOT_SET_STRATEGY, placementId);
            trackError(EventCategory.PLAY.getValue(), placementId, loadIds.get(placementId), WindAdError.ERROR_REQUEST_APP_NOT_SET_STRATEGY.toString(), null);
            return false;
        }
        if (readyChs == null) {
            notifyPlayFailed(WindAdError.ERROR_SIGMOB_NOT_READY, placementId);
            trackError(EventCategory.PLAY.getValue(), placementId, loadIds.get(placementId), WindAdError.ERROR_SIGMOB_NOT_READY.toString(), null);
            return false;
        }


        ADStrategy chosenStrategy = null;

        // Each strategy passed over because it is not ready is reported as an askad event with
        // sub_category 0, and the chosen one with 1. Example: strategies [sigmob] with the Sigmob
        // adapter class in the ready list give a single askad event with sub_category 1.
        for (ADStrategy strategy : _strategies) {

            String adapterClassName = getAdapterClassName(strategy);

            if (TextUtils.isEmpty(adapterClassName)) {
                continue;
            }


            if (!readyChs.contains(adapterClassName)) {

                Map<String, String> params = new HashMap<>();
                params.put("sub_category", "0");
                params.put("error_message", WindAdError.ERROR_SIGMOB_NOT_READY.toString());
                params.put("platform", strategy.getName());
                params.put("load_id", loadIds.get(placementId));
                EventTracker.getInstance().track(null, EventType.WIND_TRACKING, AdType.REWARDED_VIDEO, placementId, "askad", params);
                continue;
            }

            Map<String, String> params = new HashMap<>();
            params.put("sub_category", "1");
            params.put("platform", strategy.getName());
            params.put("load_id", loadIds.get(placementId));
            EventTracker.getInstance().track(null, EventType.WIND_TRACKING, AdType.REWARDED_VIDEO, placementId, "askad", params);
            chosenStrategy = strategy;
            break;
        }

        // Reached when no strategy has its adapter class in the ready list, including when the
        // strategy list is empty.
        if (chosenStrategy == null) {
            notifyPlayFailed(WindAdError.ERROR_SIGMOB_NOT_READY, placementId);
            trackError(EventCategory.PLAY.getValue(), placementId, loadIds.get(placementId), WindAdError.ERROR_SIGMOB_NOT_READY.toString(), null);
            return false;

        }


        Map<String, String> params = new HashMap<>();
        params.put("vlist", getPlatformList(placementId));
        params.put("platform", chosenStrategy.getName());
        params.put("load_id", loadIds.get(placementId));
        EventTracker.getInstance().track(null, EventType.WIND_TRACKING, AdType.REWARDED_VIDEO, placementId, "sdkopen", params);


        WindRewardVideoAdAdapter windVideoAdAdapter = null;

        String adapterClassName = getAdapterClassName(chosenStrategy);
        if (!TextUtils.isEmpty(adapterClassName)) {
            // isInstance is false for a missing entry, such as after adapterDidFailToSetUp removed
            // the adapter.
            if (WindRewardVideoAdAdapter.class.isInstance(adapters.get(adapterClassName))) {
                windVideoAdAdapter = (WindRewardVideoAdAdapter) adapters.get(adapterClassName);
            }
        }


        if (windVideoAdAdapter != null) {

            // Without a ready time, the next loadAd of this placement cannot take the
            // ReadyLoadInterval branch and sends a fresh strategy request.
            readyTimes.remove(placementId);

            // Captured before presenting, so the click, start and close events of this play carry
            // this load id even if a new load replaces loadIds meanwhile.
            currentLoadId = loadIds.get(placementId);

            windVideoAdAdapter.presentRewardVideoAd(activity, request);

            // Set after presenting; adapterDidStartPlaying sets the same status again when the
            // adapter reports the start.
            statuses.put(placementId, AdStatus.AdStatusPlaying);

        } else {
            notifyPlayFailed(WindAdError.ERROR_SIGMOB_NOT_FOUD_ADAPTER, placementId);

        }

        return true;
    }


    /**
     * True when any adapter in the placement's ready list reports itself ready for this placement;
     * stops at the first true. A missing or empty ready list gives false.
     */
    public boolean isReady(String placementId) {

        List<String> readyChs = readyChannels.get(placementId);

        boolean result = false;

        if (readyChs != null) {
            for (String channel : readyChs) {

                WindRewardVideoAdAdapter adapter = (WindRewardVideoAdAdapter) adapters.get(channel);

                result = adapter.isReady(placementId);

                if (result) {
                    break;
                }
            }
        }

        return result;

    }

    /**
     * Runs on each activity resume. For every placement in Ready status, each strategy whose
     * adapter exists but no longer reports ready is loaded again with the placement's saved
     * request; status, load id and loading flag are left as they are.
     */
    public void autoLoadAd() {

        for (String placementId : strategies.keySet()) {

            List<ADStrategy> placementStrategies = strategies.get(placementId);

            AdStatus adStatus = statuses.get(placementId);

            if (adStatus == AdStatus.AdStatusReady) {
                for (ADStrategy strategy : placementStrategies) {

                    try {
                        String adapterClassName = getAdapterClassName(strategy);

                        WindRewardVideoAdAdapter adapter = (WindRewardVideoAdAdapter) adapters.get(adapterClassName);

                        if (adapter != null && !adapter.isReady(placementId)) {

                            WindAdRequest request = requests.get(placementId);

                            if (adapter != null) {

                                Map<String, String> params = new HashMap<>();
                                params.put("vlist", getPlatformList(request.getPlacementId()));
                                params.put("platform", strategy.getName());
                                params.put("sub_category", String.valueOf(loadCount));
                                params.put("load_id", loadIds.get(request.getPlacementId()));
                                EventTracker.getInstance().track(null, EventType.WIND_TRACKING, AdType.REWARDED_VIDEO, request.getPlacementId(), "load", params);
                                adapter.loadAd(request);
                                continue;
                            } else {
                                SigmobLog.warn("initializeChannelAdapter: " + strategy.getName() + " cls: " + adapterClassName + " failed!");
                            }
                        }

                    } catch (Throwable throwable) {
                        // A throw for one strategy is printed and the loop moves on to the next
                        // strategy.
                        throwable.printStackTrace();
                    }


                }
            }

        }

    }


    /**
     * Appends newStrategies, when given, to the placement's list and starts a load on each
     * strategy's adapter in order, creating adapters as needed. When resetState has emptied the
     * list beforehand, the list ends up holding just the new strategies.
     */
    void loadWithStrategies(final WindAdRequest request, List<ADStrategy> newStrategies) {

        List<ADStrategy> placementStrategies = strategies.get(request.getPlacementId());

        if (placementStrategies == null) {
            placementStrategies = new ArrayList<>(1);
            strategies.put(request.getPlacementId(), placementStrategies);
        }


        if (newStrategies != null) {
            placementStrategies.addAll(newStrategies);
        }


        // Set once any adapter's loadAd returns; a strategy whose adapter could not be made, or
        // whose load threw, leaves it unchanged.
        boolean started = false;

        for (ADStrategy strategy : placementStrategies) {

            String adapterClassName = getAdapterClassName(strategy);

            try {


                if (!TextUtils.isEmpty(adapterClassName)) {
                    WindRewardVideoAdAdapter adapter = createAdapter(request, strategy, adapterClassName);

                    if (adapter != null) {

                        Map<String, String> params = new HashMap<>();
                        params.put("vlist", getPlatformList(request.getPlacementId()));
                        params.put("platform", strategy.getName());
                        params.put("sub_category", String.valueOf(loadCount));
                        params.put("load_id", loadIds.get(request.getPlacementId()));
                        EventTracker.getInstance().track(null, EventType.WIND_TRACKING, AdType.REWARDED_VIDEO, request.getPlacementId(), "load", params);
                        adapter.loadAd(request);
                        started = true;
                        continue;
                    } else {
                        SigmobLog.warn("initializeChannelAdapter: " + strategy.getName() + " cls: " + adapterClassName + " failed!");
                    }

                } else {

                    // Reported as an error under the adapter category, with the strategy name as
                    // platform.
                    SigmobLog.info(strategy.getName() + " can't get class String");
                    trackError("adapter", request.getPlacementId(), loadIds.get(request.getPlacementId()), WindAdError.ERROR_SIGMOB_NOT_FOUD_ADAPTER.toString(), strategy.getName());
                    // stop at the first strategy without an adapter class
                    break;
                }

            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        // No adapter of this placement's strategies is loading, whatever other placements hold.
        if (!started) {
            // The timeout message stays scheduled, but resetState sets status None, so the handler
            // ignores it when it fires.
            resetState(request.getPlacementId());
            notifyLoadFailed(WindAdError.ERROR_SIGMOB_NOT_FOUD_ADAPTER, request.getPlacementId());
            // Frees the loading flag as every other end of a load does.
            loadNextPending();
        }

    }

    /**
     * Returns the cached adapter for the class name or builds one: loads the class by name, wires
     * a new bridge with the strategy, this instance as listener and the strategy options, then
     * initializes, sets up and registers the adapter for lifecycle events. Returns null when the
     * superclass check fails; class loading and instantiation errors propagate to the caller's
     * catch.
     */
    private WindRewardVideoAdAdapter createAdapter(WindAdRequest request, ADStrategy strategy, final String adapterClassName) throws ClassNotFoundException, IllegalAccessException, InstantiationException {

        WindRewardVideoAdAdapter adapter = (WindRewardVideoAdAdapter) adapters.get(adapterClassName);

        if (adapter != null) {
            //已经初始化
            SigmobLog.info("find already initialize Adapter: " + strategy.getName());
        } else {
            Class<?> adapterClass = Class.forName(adapterClassName);
            // Compares only the immediate superclass, so a class that extends a subclass of
            // WindRewardVideoAdAdapter is not accepted.
            if (adapterClass.getSuperclass() == WindRewardVideoAdAdapter.class) {

                Map<String, String> params = new HashMap<>();
                params.put("platform", strategy.getName());
                params.put("load_id", loadIds.get(request.getPlacementId()));
                EventTracker.getInstance().track(null, EventType.WIND_TRACKING, AdType.REWARDED_VIDEO, request.getPlacementId(), EventCategory.INIT.getValue(), params);
                // The bridge keeps the strategy that first created the adapter; later placements
                // sharing the class reuse this bridge.
                WindRewardVideoAdBridge bridge = WindRewardVideoAdBridge.Bridge();
                bridge.setStrategy(strategy);
                bridge.setAdBridgeListener(WindRewardedVideoAd.this);

                bridge.setParameters(strategy.getOptions());

                // Initialize SDK
                adapter = (WindRewardVideoAdAdapter) adapterClass.newInstance();
                // The connector is attached before setup runs.
                adapter.initWithWADRewardVideoAdConnector(bridge);
                adapter.setup();
                WindAdLifecycleManager.getInstance().addLifecycleListener(adapter);

                // Cached by class name, so the next load of any placement whose strategy maps to
                // this class reuses the adapter.
                bridges.put(adapterClassName, bridge);
                adapters.put(adapterClassName, adapter);

                SigmobLog.debug("initializeChannelAdapter: " + strategy.getName() + " cls: " + adapterClassName + "success");
            }


        }

        return adapter;
    }


    /**
     * Called when a load ends, by success, final failure or timeout, and after a play ends when no
     * load runs. Each call replays only one queued request; if that request starts a strategy
     * request, loading becomes true again and the others keep waiting.
     */
    final void loadNextPending() {
        loading = false;

        if (pendingRequests.size() > 0) {

            // Removed before loadAd, so a Break outcome appends the request again at the tail
            // instead of leaving a duplicate at the head.
            final WindAdRequest wadRequest = pendingRequests.get(0);

            pendingRequests.remove(0);


            loadAd(wadRequest);
        }

    }

    /**
     * Checks in order: the loading flag, or a status other than missing, None or Ready, queues the
     * request; a last load within the load interval skips it; a ready time within the ready
     * interval reloads with held strategies; otherwise a fresh load proceeds. Example: status
     * Playing gives WindFilterBreak even with no load running.
     */
    private WindFilter checkLoadFilter(String placementId) {

        AdStatus adStatus = statuses.get(placementId);

        if (loading || (adStatus != null && adStatus != AdStatus.AdStatusNone && adStatus != AdStatus.AdStatusReady)) {
            return WindFilter.WindFilterBreak;

        }


        Long lastRequestLoadTime = lastLoadTimes.get(placementId);

        long loadInterval = SdkConfig.getInstance().getLoadInterval();

        // Example: interval 3000 ms, last load at 10000 ms, now 12000 ms: 13000 > 12000, so the
        // load is skipped; from 13000 ms on it passes.
        if (lastRequestLoadTime != null &&
                lastRequestLoadTime + loadInterval > System.currentTimeMillis()) {
            SigmobLog.warn("load interval Time error");
            return WindFilter.WindFilterLoadInterval;
        }

        long readyInterval = SdkConfig.getInstance().getReadyInterval();

        Long readyTime = readyTimes.get(placementId);


        // Same comparison, measured from the placement's ready time with the ready interval.
        if (readyTime != null && readyInterval + readyTime > System.currentTimeMillis()) {
            SigmobLog.warn("Ad is Ready,you can play it directly. ");
            return WindFilter.WindFilterReadyLoadInterval;
        }

        return WindFilter.WindFilterKeepGoing;

    }

    /**
     * Joins the placement's strategy names with commas, e.g. [sigmob, other] gives "sigmob,other".
     * A missing list gives an empty string, and so does an empty list through the final return,
     * since the loop never runs.
     */
    String getPlatformList(String placementId) {

        List<ADStrategy> placementStrategies = strategies.get(placementId);

        if (placementStrategies == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();

        Iterator<ADStrategy> iterator = placementStrategies.iterator();

        while (iterator.hasNext()) {

            sb.append(iterator.next().getName());

            // Returning at the last element keeps a trailing comma out.
            if (!iterator.hasNext()) {
                return sb.toString();

            }

            sb.append(",");

        }

        return "";


    }

    /**
     * Only "sigmob" maps to an adapter class, SigmobRewardVideoAdAdapter; every other name gives
     * null, which callers treat as having no adapter.
     */
    private String getAdapterClassName(ADStrategy strategy) {
        String name = strategy.getName();

        switch (name) {

            case "sigmob":

                return SigmobRewardVideoAdAdapter.class.getName();

            default:
                break;

        }

        return null;
    }


    /**
     * Posted to the main handler, so on the main thread the failure is delivered only after the
     * calling code has returned.
     */
    void notifyLoadFailed(final WindAdError error, final String placementId) {
        mainHandler.post(new WindRewardedVideoAd$11(this, error, placementId));

    }

    /**
     * Full reset: unlike the ReadyLoadInterval path, it also empties the strategy list.
     */
    final void resetState(String placementId) {
        resetChannels(placementId, true);
    }

    private void notifyPlayClosed(final WindRewardInfo rewardInfo, final String placementId) {

        // The reset happens synchronously before the callback is posted, so a loadAd made from
        // onVideoAdClosed passes the filter. A load queued during the play starts first, here or
        // when the running load ends; a loadAd from onVideoAdClosed then waits in the queue.
        resetState(placementId);
        if (!loading) {
            loadNextPending();
        }

        mainHandler.post(new WindRewardedVideoAd$10(this, rewardInfo, placementId));
    }

    private void notifyPlayFailed(final WindAdError error, final String placementId) {

        mainHandler.post(new WindRewardedVideoAd$12(this, error, placementId));

    }

    /**
     * Only the KeepGoing path of loadAd calls this.
     */
    private void startLoad(final WindAdRequest request) {

        // Blocks loads of every other placement until loadNextPending clears it.
        loading = true;
        loadCount++;

        // WindRewardedVideoAd$2 takes the answer on the main thread, the same thread as the
        // timeout handler.
        StrategyRequest.send(SdkConfig.getInstance().getStrategyUrl(), AdType.REWARDED_VIDEO, request.getPlacementId(), request.getUserId(), new WindRewardedVideoAd$2(this, request));
    }

    /**
     * Empties the ready and failed lists, and the strategy list when asked, in place and sets
     * status None; a null or empty placement id is ignored. Load ids, request times, ready times,
     * saved requests and any scheduled timeout are left untouched.
     */
    private void resetChannels(String placementId, boolean removeStrategies) {

        if (!TextUtils.isEmpty(placementId)) {

            if (removeStrategies) {

                List<ADStrategy> _strategies = strategies.get(placementId);
                if (_strategies != null) {
                    _strategies.clear();
                }

            }


            List<String> readyChs = readyChannels.get(placementId);
            if (readyChs != null) {
                readyChs.clear();
            }

            List<String> failedChs = failedChannels.get(placementId);
            if (failedChs != null) {
                failedChs.clear();
            }

            statuses.put(placementId, AdStatus.AdStatusNone);

        }

    }

    /**
     * Builds a WIND_ERROR event: platform and load_id are added only when non-empty, and the error
     * code always goes in sub_category.
     */
    final void trackError(String category, String placementId, String loadId, String code, String platform) {

        EventTracker tracker = EventTracker.getInstance();

        Map<String, String> params = new HashMap<>();

        if (!TextUtils.isEmpty(platform)) {
            params.put("platform", platform);
        }

        if (!TextUtils.isEmpty(loadId)) {
            params.put("load_id", loadId);
        }

        params.put("sub_category", code);

        tracker.track(null, EventType.WIND_ERROR, AdType.REWARDED_VIDEO, placementId, category, params);

    }


    private void notifyLoadSuccess(final String placementId) {

        mainHandler.post(new WindRewardedVideoAd$8(this, placementId));
        SigmobLog.debug("notify VideoAd Load Success");
    }

    /**
     * Called from a runnable that adapterDidRreLoadFail already posted, so this notification
     * reaches the main thread one more loop turn later.
     */
    private void notifyPreLoadFailed(final String placementId) {

        mainHandler.post(new WindRewardedVideoAd$9(this, placementId));
        SigmobLog.debug("notify VideoAd Pre Load fail");
    }

    /**
     * Each resume reloads adapters of Ready placements that no longer hold a ready ad.
     */
    @Override
    public void onResume(@NonNull Activity activity) {
        autoLoadAd();
    }

    @Override
    public void onPause(@NonNull Activity activity) {

    }

    @Override
    public void onCreate(@NonNull Activity activity) {

    }

    @Override
    public void onDestroy(@NonNull Activity activity) {

    }

    @Override
    public void onStart(@NonNull Activity activity) {

    }

    @Override
    public void onStop(@NonNull Activity activity) {

    }


    @Override
    public void adapterDidAdClickWithStrategy(ADStrategy strategy, final String placementId) {

        // Like Playing and Close, Click makes checkLoadFilter queue new loads of this placement
        // until a reset.
        statuses.put(placementId, AdStatus.AdStatusClick);

        Map<String, String> params = new HashMap<>();
        params.put("platform", strategy.getName());
        params.put("vlist", getPlatformList(placementId));
        params.put("load_id", currentLoadId);
        EventTracker.getInstance().track(null, EventType.WIND_TRACKING, AdType.REWARDED_VIDEO, placementId, EventCategory.CLICK.getValue(), params);

        mainHandler.post(new WindRewardedVideoAd$3(this, placementId));
        SigmobLog.info("adapterDidAdClickWithStrategy() called with: strategy = [" + strategy + "]");
    }

    /**
     * Reports a reward event first when the info marks the video as completed, then the close
     * event, then resets and notifies through notifyPlayClosed.
     */
    @Override
    public void adapterDidCloseRewardVideoAdWithStrategy(ADStrategy strategy, WindRewardInfo info, final String placementId) {
        statuses.put(placementId, AdStatus.AdStatusClose);

        // Computed once, before notifyPlayClosed empties the strategy list it is built from.
        String platform_list = getPlatformList(placementId);

        if (info.isComplete()) {
            Map<String, String> params = new HashMap<>();
            params.put("category", "reward");
            params.put("platform", strategy.getName());
            params.put("vlist", platform_list);
            params.put("placement_id", placementId);
            params.put(AdConstants.AD_TYPE_KEY, String.valueOf(AdType.REWARDED_VIDEO.getCode()));
            params.put("load_id", currentLoadId);
            EventTracker.getInstance().track(null, EventType.WIND_TRACKING, AdType.REWARDED_VIDEO, placementId, EventCategory.REWARD.getValue(), params);
        }


        Map<String, String> params = new HashMap<>();
        params.put("platform", strategy.getName());
        params.put("vlist", platform_list);
        params.put("load_id", currentLoadId);
        EventTracker.getInstance().track(null, EventType.WIND_TRACKING, AdType.REWARDED_VIDEO, placementId, EventCategory.CLOSE.getValue(), params);
        notifyPlayClosed(info, placementId);
        SigmobLog.info("adapterDidCloseRewardVideoAdWithStrategy() called with: strategy = [" + strategy + "], info = [" + info + "]");
    }

    /**
     * The load fails only when every strategy has failed. Example: with two strategies, the first
     * failure gives 1 of 2 and nothing is notified, a repeat from the same strategy is not counted
     * again, and the other strategy's failure gives 2 of 2 and, if still Loading, fails the load
     * with that last error.
     */
    @Override
    public void adapterDidFailToLoadRewardVideoAdWithStrategy(ADStrategy strategy, WindAdError error, final String placementId) {
        SigmobLog.info("adapterDidFailToLoadRewardVideoAdWithStrategy() called with: strategy = [" + strategy + "], error = [" + error + "]");
        trackError("load", placementId, loadIds.get(placementId), error.toString(), strategy.getName());


        AdStatus adStatus = statuses.get(placementId);
        List<String> failedChs = failedChannels.get(placementId);
        List<ADStrategy> _strategies = strategies.get(placementId);


        if (failedChs == null) {
            failedChs = new ArrayList<>();
            failedChannels.put(placementId, failedChs);
        }

        if (!failedChs.contains(strategy.getName())) {
            failedChs.add(strategy.getName());
        }


        // Failures after the load already ended, such as once another channel made the placement
        // Ready, are only recorded; a null strategy list counts as all failed.
        if ((_strategies == null || failedChs.size() == _strategies.size()) &&
                adStatus == AdStatus.AdStatusLoading) {

            readyTimes.remove(placementId);
            trackError("notready", placementId, loadIds.get(placementId), error.toString(), null);
            // The reset clears the failed list just counted, so the next load starts counting from
            // zero.
            resetState(placementId);

            // Cancels the scheduled timeout so it cannot fail this load a second time; the status
            // reset also makes the handler ignore it.
            mainHandler.removeMessages(loadTimeoutWhat, placementId);
            notifyLoadFailed(error, placementId);
            loadNextPending();

        }
    }

    /**
     * A play failure also drains the queue, unless a load runs: that load drains it when it ends.
     */
    @Override
    public void adapterDidFailToPlayingRewardVideoAdWithStrategy(ADStrategy strategy, WindAdError error, String placementId) {
        // Status None lets the next load of this placement pass the filter instead of being queued
        // behind the failed play.
        resetState(placementId);

        notifyPlayFailed(error, placementId);

        if (!loading) {
            loadNextPending();
        }

    }

    /**
     * Drops the cached adapter and bridge for the strategy's class, so the next load builds them
     * again through createAdapter.
     */
    @Override
    public void adapterDidFailToSetUpRewardVideoAdWithStrategy(ADStrategy strategy, WindAdError error, String placementId) {

        String adapterClassName = getAdapterClassName(strategy);

        if (!TextUtils.isEmpty(adapterClassName)) {
            bridges.remove(adapterClassName);
            adapters.remove(adapterClassName);
        }


        SigmobLog.info("adapterDidFailToSetUpRewardVideoAdWithStrategy() called with: strategy = [" + strategy + "], error = [" + error + "]");
    }

    /**
     * 每个渠道 预览成功后 都会回调此方法。
     * 但是不一定会被处理  该渠道只有在 最终 loadOK 之后 才会被认定为 成功；
     */
    @Override
    public void adapterDidLoadAdSuccessRewardVideoAd(ADStrategy strategy, final String placementId) {

        // The ready event is reported for every channel success, even when no load is running any
        // more.
        Map<String, String> params = new HashMap<>();
        params.put("category", "ready");
        params.put("sub_category", String.valueOf(loadCount));
        params.put("platform", strategy.getName());
        params.put("vlist", getPlatformList(placementId));
        params.put(AdConstants.AD_TYPE_KEY, String.valueOf(AdType.REWARDED_VIDEO.getCode()));
        params.put("load_id", loadIds.get(placementId));
        params.put("placement_id", placementId);
        EventTracker.getInstance().track(null, EventType.WIND_TRACKING, AdType.REWARDED_VIDEO, placementId, EventCategory.READY.getValue(), params);

        String adapterClassName = getAdapterClassName(strategy);

        // The channel is recorded before the status checks, so isReady can find it even when no
        // success is notified.
        List<String> readyChs = readyChannels.get(placementId);
        if (readyChs == null) {
            readyChs = new ArrayList<>();
            readyChannels.put(placementId, readyChs);
        }
        if (!readyChs.contains(adapterClassName)) {
            readyChs.add(adapterClassName);
        }

        SigmobLog.info("adapterDidLoadAdSuccessRewardVideoAd() called with: strategy = [" + strategy + "]");

        AdStatus adStatus = statuses.get(placementId);

        // Only the first channel success of a load notifies; later ones just join the ready list.
        if (adStatus == AdStatus.AdStatusReady) {
            SigmobLog.info("has send notify videoAd load success, don't do again");
            return;
        }
        // Any other status, such as None after a timeout or Playing, means no load is waiting for
        // this result.
        if (adStatus != AdStatus.AdStatusLoading) {

            SigmobLog.info("not do videoAd load ad");
            return;
        }
        statuses.put(placementId, AdStatus.AdStatusReady);

        // Removes the scheduled timeout of the load that just succeeded; the Ready status also
        // makes the handler ignore it.
        mainHandler.removeMessages(loadTimeoutWhat, placementId);

        //广告加载成功
        notifyLoadSuccess(placementId);
        // A success ends the load, so the loading flag is cleared and the next queued request may
        // start.
        loadNextPending();


    }

    @Override
    public void adapterDidPlayCompleteRewardVideoAdWithStrategy(ADStrategy strategy, String placementId) {

    }

    /**
     * Only forwards the end of playback to the main thread; status and events are left to the
     * close callback.
     */
    @Override
    public void adapterDidPlayEndRewardVideoAdWithStrategy(ADStrategy strategy, final String placementId) {
        mainHandler.post(new WindRewardedVideoAd$7(this, placementId));


    }

    /**
     * Ignored unless a load of the placement is running.
     */
    @Override
    public void adapterDidRreLoadFailRewardVideoAdWithStrategy(ADStrategy strategy, final String placementId) {
        if (statuses.get(placementId) != AdStatus.AdStatusLoading) {
            SigmobLog.info("not do videoAd load ad");
            return;
        }
        // notifyPreLoadFailed posts again, so the result reaches the main thread two loop turns
        // later.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                notifyPreLoadFailed(placementId);

            }
        });
    }

    /**
     * Ignored unless the placement is loading; otherwise a runnable built with this placement is
     * posted to the main thread.
     */
    @Override
    public void adapterDidRreLoadSuccessRewardVideoAdWithStrategy(ADStrategy strategy, final String placementId) {
        if (statuses.get(placementId) != AdStatus.AdStatusLoading) {
            SigmobLog.info("not do videoAd load ad");
            return;
        }
        mainHandler.post(new WindRewardedVideoAd$4(this, placementId));
    }

    @Override
    public void adapterDidSetUpRewardVideoAdWithStrategy(ADStrategy strategy) {
        SigmobLog.info("adapterDidSetUpRewardVideoAdWithStrategy() called with: strategy = [" + strategy + "]");
    }

    /**
     * Sets Playing and reports the start with the load id captured by show; when the placement has
     * no strategy list, nothing is reported or posted.
     */
    @Override
    public void adapterDidStartPlayingRewardVideoAdWithStrategy(ADStrategy strategy, final String placementId) {

        statuses.put(placementId, AdStatus.AdStatusPlaying);

        List<ADStrategy> _strategies = strategies.get(placementId);

        if (_strategies != null) {

            Map<String, String> params = new HashMap<>();
            params.put("sub_category", String.valueOf(1));
            params.put("platform", strategy.getName());
            params.put("vlist", getPlatformList(placementId));
            params.put("load_id", currentLoadId);
            EventTracker.getInstance().track(null, EventType.WIND_TRACKING, AdType.REWARDED_VIDEO, placementId, EventCategory.START.getValue(), params);
            SigmobLog.info("adapterDidStartPlayingRewardVideoAdWithStrategy() called with: strategy = [" + strategy + "]");

            mainHandler.post(new WindRewardedVideoAd$6(this, placementId));
        }

    }

}
