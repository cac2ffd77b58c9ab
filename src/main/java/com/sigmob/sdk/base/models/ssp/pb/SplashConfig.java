package com.sigmob.sdk.base.models.ssp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Splash settings from the server: showDuration (tag 1) is how many seconds the splash counts
 * down before it closes by itself. The tag must match the adapter's decode case and encode call.
 */
public final class SplashConfig extends AndroidMessage<SplashConfig, SplashConfig$Builder> {
    public static final ProtoAdapter<SplashConfig> ADAPTER = new SplashConfig$ProtoAdapter_SplashConfig();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<SplashConfig> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    public static final Integer DEFAULT_SHOWDURATION = Integer.valueOf(5);
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer showDuration;

    public SplashConfig(Integer showDuration) {
        this(showDuration, ByteString.EMPTY);
    }

    public SplashConfig(Integer showDuration, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.showDuration = showDuration;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SplashConfig)) return false;
        SplashConfig o = (SplashConfig) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(showDuration, o.showDuration);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (showDuration != null ? showDuration.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public SplashConfig$Builder newBuilder() {
        SplashConfig$Builder builder = new SplashConfig$Builder();
        builder.showDuration = showDuration;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (showDuration != null) builder.append(", showDuration=").append(showDuration);
        return builder.replace(0, 2, "SplashConfig{").append('}').toString();
    }
}
