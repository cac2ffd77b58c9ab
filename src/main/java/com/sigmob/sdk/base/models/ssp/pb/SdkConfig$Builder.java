package com.sigmob.sdk.base.models.ssp.pb;

import com.squareup.wire.Message;

/**
 * Scalar fields start at the DEFAULT_ constants, so a decoded message missing tag 2, 3, 6 or 7
 * holds 0 or false there rather than null. endpoints, rv and splash have no default and stay null
 * when absent, so code reading them must check for null.
 */
public final class SdkConfig$Builder extends Message.Builder<SdkConfig, SdkConfig$Builder> {
    public Integer appOrientation = SdkConfig.DEFAULT_APPORIENTATION;
    public Integer configRefresh = SdkConfig.DEFAULT_CONFIGREFRESH;
    public Boolean disableUpAppInfo = SdkConfig.DEFAULT_DISABLEUPAPPINFO;
    public CommonEndpointsConfig endpoints;
    public Integer report_log = SdkConfig.DEFAULT_REPORT_LOG;
    public RvConfig rv;
    public SplashConfig splash;

    public SdkConfig$Builder appOrientation(Integer appOrientation) {
        this.appOrientation = appOrientation;
        return this;
    }

    public SdkConfig build() {
        return new SdkConfig(this.endpoints, this.configRefresh, this.appOrientation, this.rv, this.splash, this.disableUpAppInfo, this.report_log, super.buildUnknownFields());
    }

    public SdkConfig$Builder configRefresh(Integer configRefresh) {
        this.configRefresh = configRefresh;
        return this;
    }

    public SdkConfig$Builder disableUpAppInfo(Boolean disableUpAppInfo) {
        this.disableUpAppInfo = disableUpAppInfo;
        return this;
    }

    public SdkConfig$Builder endpoints(CommonEndpointsConfig commonEndpointsConfig) {
        this.endpoints = commonEndpointsConfig;
        return this;
    }

    public SdkConfig$Builder report_log(Integer reportLog) {
        this.report_log = reportLog;
        return this;
    }

    public SdkConfig$Builder rv(RvConfig rvConfig) {
        this.rv = rvConfig;
        return this;
    }

    public SdkConfig$Builder splash(SplashConfig splashConfig) {
        this.splash = splashConfig;
        return this;
    }
}
