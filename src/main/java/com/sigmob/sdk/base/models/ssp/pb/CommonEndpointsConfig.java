package com.sigmob.sdk.base.models.ssp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * The addresses the SDK talks to once its config has arrived: ads (tag 1), strategy (tag 2) and
 * the event log (tag 3). These numbers must match the adapter's decode cases and encode calls.
 */
public final class CommonEndpointsConfig extends AndroidMessage<CommonEndpointsConfig, CommonEndpointsConfig$Builder> {
    public static final ProtoAdapter<CommonEndpointsConfig> ADAPTER = new CommonEndpointsConfig$ProtoAdapter_CommonEndpointsConfig();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<CommonEndpointsConfig> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_ADS = "";
    public static final String DEFAULT_STRATEGY = "";
    public static final String DEFAULT_LOG = "";
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String ads;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String strategy;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String log;

    public CommonEndpointsConfig(String ads, String strategy, String log) {
        this(ads, strategy, log, ByteString.EMPTY);
    }

    public CommonEndpointsConfig(String ads, String strategy, String log, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ads = ads;
        this.strategy = strategy;
        this.log = log;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CommonEndpointsConfig)) return false;
        CommonEndpointsConfig o = (CommonEndpointsConfig) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(ads, o.ads)
                && Internal.equals(strategy, o.strategy)
                && Internal.equals(log, o.log);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (ads != null ? ads.hashCode() : 0);
            result = result * 37 + (strategy != null ? strategy.hashCode() : 0);
            result = result * 37 + (log != null ? log.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public CommonEndpointsConfig$Builder newBuilder() {
        CommonEndpointsConfig$Builder builder = new CommonEndpointsConfig$Builder();
        builder.ads = ads;
        builder.strategy = strategy;
        builder.log = log;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (ads != null) builder.append(", ads=").append(ads);
        if (strategy != null) builder.append(", strategy=").append(strategy);
        if (log != null) builder.append(", log=").append(log);
        return builder.replace(0, 2, "CommonEndpointsConfig{").append('}').toString();
    }
}
