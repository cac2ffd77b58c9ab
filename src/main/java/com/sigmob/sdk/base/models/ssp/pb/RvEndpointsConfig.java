package com.sigmob.sdk.base.models.ssp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Message with two string fields under tags 1 and 2. These numbers must match the adapter's decode
 * cases and encode calls.
 */
public final class RvEndpointsConfig extends AndroidMessage<RvEndpointsConfig, RvEndpointsConfig$Builder> {
    public static final ProtoAdapter<RvEndpointsConfig> ADAPTER = new RvEndpointsConfig$ProtoAdapter_RvEndpointsConfig();
    /**
     * Declared after ADAPTER because static fields initialize in order. Moving this line above
     * ADAPTER would pass null to a().
     */
    public static final Parcelable.Creator<RvEndpointsConfig> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_ADS = "";
    public static final String DEFAULT_STRATEGY = "";
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String ads;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String strategy;

    public RvEndpointsConfig(String ads, String strategy) {
        this(ads, strategy, ByteString.EMPTY);
    }

    public RvEndpointsConfig(String ads, String strategy, ByteString byteString) {
        super(ADAPTER, byteString);
        this.ads = ads;
        this.strategy = strategy;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RvEndpointsConfig)) {
            return false;
        }
        RvEndpointsConfig other = (RvEndpointsConfig) obj;
        // Unknown fields count toward equality, so two configs with the same ads and strategy but
        // different unknown tags are not equal.
        if (!(unknownFields().equals(other.unknownFields()) && Internal.equals(this.ads, other.ads)) || !Internal.equals(this.strategy, other.strategy)) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // A cached 0 means the hash has not been computed yet. A hash that really comes out as 0
        // is therefore recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode;
        int i2 = 0;
        if (this.ads != null) {
            hashCode = this.ads.hashCode();
        } else {
            hashCode = 0;
        }
        // The result is (u * 37 + adsHash) * 37 + strategyHash, where u is the unknown-field hash
        // and a null string counts as 0. With both strings null this is u * 1369, wrapping on int
        // overflow.
        i = (hashCode + (unknownFields().hashCode() * 37)) * 37;
        if (this.strategy != null) {
            i2 = this.strategy.hashCode();
        }
        this.hashCode = i + i2;
        return this.hashCode;
    }

    public RvEndpointsConfig$Builder newBuilder() {
        RvEndpointsConfig$Builder builder = new RvEndpointsConfig$Builder();
        builder.ads = this.ads;
        builder.strategy = this.strategy;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.ads != null) {
            stringBuilder.append(", ads=");
            stringBuilder.append(this.ads);
        }
        if (this.strategy != null) {
            stringBuilder.append(", strategy=");
            stringBuilder.append(this.strategy);
        }
        // Each present field adds ", " before its name, and replacing the first two chars drops
        // that leading separator. With nothing set the buffer is empty, replace clamps to its
        // length, and the result is "RvEndpointsConfig{}".
        StringBuilder replace = stringBuilder.replace(0, 2, "RvEndpointsConfig{");
        replace.append('}');
        return replace.toString();
    }
}
