package com.sigmob.sdk.base.models.ssp.pb;

import com.squareup.wire.Message;

/**
 * Every address starts as "", so a tag missing from the input decodes to "" rather than null.
 */
public final class CommonEndpointsConfig$Builder extends Message.Builder<CommonEndpointsConfig, CommonEndpointsConfig$Builder> {
    public String ads = CommonEndpointsConfig.DEFAULT_ADS;
    public String strategy = CommonEndpointsConfig.DEFAULT_STRATEGY;
    public String log = CommonEndpointsConfig.DEFAULT_LOG;

    public CommonEndpointsConfig$Builder ads(String ads) {
        this.ads = ads;
        return this;
    }

    public CommonEndpointsConfig$Builder strategy(String strategy) {
        this.strategy = strategy;
        return this;
    }

    public CommonEndpointsConfig$Builder log(String log) {
        this.log = log;
        return this;
    }

    @Override
    public CommonEndpointsConfig build() {
        return new CommonEndpointsConfig(this.ads, this.strategy, this.log, super.buildUnknownFields());
    }
}
