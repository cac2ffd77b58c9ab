package com.sigmob.sdk.base.common;

import android.content.Context;
import android.text.TextUtils;

import com.sigmob.sdk.base.models.ssp.pb.CommonEndpointsConfig;
import com.sigmob.sdk.base.models.ssp.pb.RvConfig;
import com.sigmob.sdk.base.models.ssp.pb.RvEndpointsConfig;
import com.sigmob.sdk.base.models.ssp.pb.SplashConfig;

/**
 * The one config of the ad SDK: the app context and id, and the endpoints and the rewarded-video and
 * splash settings of the SdkConfig message that the server sends back at start
 * (SdkInitializer). Until a config has arrived, and for each value the server leaves out, the
 * defaults hold. Times in the message are seconds; the getters give milliseconds.
 */
public final class SdkConfig {

    public static final long DEFAULT_LOAD_TIMEOUT = 60000;
    public static final long DEFAULT_LOAD_INTERVAL = 0;
    public static final long DEFAULT_READY_INTERVAL = 0;

    private static final CommonEndpointsConfig NO_ENDPOINTS = new CommonEndpointsConfig(null, null, null);
    private static final RvConfig NO_RV = new RvConfig.Builder().build();
    private static final RvEndpointsConfig NO_RV_ENDPOINTS = new RvEndpointsConfig(null, null);

    private static final SdkConfig instance = new SdkConfig();

    private volatile Context context;
    private volatile String appId;
    private volatile com.sigmob.sdk.base.models.ssp.pb.SdkConfig config;

    private SdkConfig() {
    }

    public static SdkConfig getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Puts a config from the server in place of the current one; null brings back the defaults.
     */
    public void update(com.sigmob.sdk.base.models.ssp.pb.SdkConfig config) {
        this.config = config;
    }

    private CommonEndpointsConfig endpoints() {
        com.sigmob.sdk.base.models.ssp.pb.SdkConfig c = config;
        return c != null && c.endpoints != null ? c.endpoints : NO_ENDPOINTS;
    }

    private RvConfig rv() {
        com.sigmob.sdk.base.models.ssp.pb.SdkConfig c = config;
        return c != null && c.rv != null ? c.rv : NO_RV;
    }

    private RvEndpointsConfig rvEndpoints() {
        RvEndpointsConfig e = rv().endpoints;
        return e != null ? e : NO_RV_ENDPOINTS;
    }

    private static long millis(Integer seconds, long defaultMillis) {
        return seconds != null && seconds > 0 ? seconds * 1000L : defaultMillis;
    }

    /**
     * The strategy endpoint of the common endpoints, else the rewarded-video one; null until a
     * config names one.
     */
    public String getStrategyUrl() {
        String url = endpoints().strategy;
        return TextUtils.isEmpty(url) ? rvEndpoints().strategy : url;
    }

    /**
     * The ads endpoint of the common endpoints, else the rewarded-video one; null until a config
     * names one.
     */
    public String getAdsUrl() {
        String url = endpoints().ads;
        return TextUtils.isEmpty(url) ? rvEndpoints().ads : url;
    }

    /**
     * Where EventTracker sends the events; null until a config names it.
     */
    public String getLogUrl() {
        return endpoints().log;
    }

    /**
     * How long a rewarded-video load may take before it fails (rv.loadTimeout).
     */
    public long getLoadTimeout() {
        return millis(rv().loadTimeout, DEFAULT_LOAD_TIMEOUT);
    }

    /**
     * The least time between two loads of one placement (rv.loadPeriodTime).
     */
    public long getLoadInterval() {
        return millis(rv().loadPeriodTime, DEFAULT_LOAD_INTERVAL);
    }

    /**
     * How long the strategies of a ready placement are reused by a new load (rv.loadExpired).
     */
    public long getReadyInterval() {
        return millis(rv().loadExpired, DEFAULT_READY_INTERVAL);
    }

    /**
     * The app's orientation from the config, 1 to 4; 0 (no value) leaves the ad's own.
     */
    public int getOrientation() {
        com.sigmob.sdk.base.models.ssp.pb.SdkConfig c = config;
        return c != null && c.appOrientation != null ? c.appOrientation : 0;
    }

    /**
     * The message has no video orientation: 0 leaves the ad's own.
     */
    public int getVideoOrientation() {
        return 0;
    }

    /**
     * The message has no dismiss mode: 0 leaves the ad's own.
     */
    public int getDismissMode() {
        return 0;
    }

    /**
     * The message has no ad type: UNDEFINED leaves the ad's own.
     */
    public AdType getAdType() {
        return AdType.UNDEFINED;
    }

    /**
     * The message has no switch for the end card, so it is shown.
     */
    public boolean isEndCardShown() {
        return true;
    }

    /**
     * The share of a video, in percent, that counts as played to the end (rv.finished, a
     * fraction); 100 when the config has none.
     */
    public int getVideoDuration() {
        Float finished = rv().finished;
        return finished != null && finished > 0 ? Math.round(finished * 100) : 100;
    }

    /**
     * How many seconds a splash ad counts down before it closes by itself (splash.showDuration).
     */
    public int getSplashShowDuration() {
        com.sigmob.sdk.base.models.ssp.pb.SdkConfig c = config;
        Integer seconds = c != null && c.splash != null ? c.splash.showDuration : null;
        return seconds != null && seconds > 0 ? seconds : SplashConfig.DEFAULT_SHOWDURATION;
    }
}
