package com.sigmob.sdk.base.models.ssp.pb;

import com.squareup.wire.Message;

/**
 * Both fields start at the same values as DEFAULT_ADS and DEFAULT_STRATEGY, so a tag missing from
 * the input decodes to that value rather than null.
 */
public final class RvEndpointsConfig$Builder extends Message.Builder<RvEndpointsConfig, RvEndpointsConfig$Builder> {
    public String ads = "";
    public String strategy = "";

    public RvEndpointsConfig$Builder ads(String ads) {
        this.ads = ads;
        return this;
    }

    public RvEndpointsConfig build() {
        return new RvEndpointsConfig(this.ads, this.strategy, super.buildUnknownFields());
    }

    public RvEndpointsConfig$Builder strategy(String strategy) {
        this.strategy = strategy;
        return this;
    }
}
