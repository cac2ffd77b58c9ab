package com.sigmob.sdk.base.models.sigdsp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * One ad slot of a strategy response, named by adslot_id (tag 1), the id an ad unit reports as
 * getAdslot_id. The tag must match the adapter's decode case and encode call.
 */
public final class AdSlot extends AndroidMessage<AdSlot, AdSlot$Builder> {
    public static final ProtoAdapter<AdSlot> ADAPTER = new AdSlot$ProtoAdapter_AdSlot();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<AdSlot> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_ADSLOT_ID = "";
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String adslot_id;

    public AdSlot(String adslot_id) {
        this(adslot_id, ByteString.EMPTY);
    }

    public AdSlot(String adslot_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.adslot_id = adslot_id;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdSlot)) return false;
        AdSlot o = (AdSlot) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(adslot_id, o.adslot_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (adslot_id != null ? adslot_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public AdSlot$Builder newBuilder() {
        AdSlot$Builder builder = new AdSlot$Builder();
        builder.adslot_id = adslot_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (adslot_id != null) builder.append(", adslot_id=").append(adslot_id);
        return builder.replace(0, 2, "AdSlot{").append('}').toString();
    }
}
