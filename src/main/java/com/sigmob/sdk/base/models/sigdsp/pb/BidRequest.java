package com.sigmob.sdk.base.models.sigdsp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * The ads request: the ad type asked for (AdType's code) and the placement.
 */
public final class BidRequest extends AndroidMessage<BidRequest, BidRequest$Builder> {
    public static final ProtoAdapter<BidRequest> ADAPTER = new BidRequest$ProtoAdapter_BidRequest();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<BidRequest> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    public static final Integer DEFAULT_AD_TYPE = Integer.valueOf(0);
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer ad_type;
    @WireField(tag = 2, adapter = "com.sigmob.sdk.base.models.sigdsp.pb.AdSlot#ADAPTER", label = WireField.Label.REPEATED)
    public final List<AdSlot> slots;

    public BidRequest(Integer ad_type, List<AdSlot> slots) {
        this(ad_type, slots, ByteString.EMPTY);
    }

    public BidRequest(Integer ad_type, List<AdSlot> slots, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ad_type = ad_type;
        this.slots = Internal.immutableCopyOf("slots", slots);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BidRequest)) return false;
        BidRequest o = (BidRequest) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(ad_type, o.ad_type)
                && slots.equals(o.slots);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (ad_type != null ? ad_type.hashCode() : 0);
            result = result * 37 + slots.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public BidRequest$Builder newBuilder() {
        BidRequest$Builder builder = new BidRequest$Builder();
        builder.ad_type = ad_type;
        builder.slots = Internal.copyOf("slots", slots);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (ad_type != null) builder.append(", ad_type=").append(ad_type);
        if (!slots.isEmpty()) builder.append(", slots=").append(slots);
        return builder.replace(0, 2, "BidRequest{").append('}').toString();
    }
}
