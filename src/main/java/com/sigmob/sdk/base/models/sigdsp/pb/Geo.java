package com.sigmob.sdk.base.models.sigdsp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * The device's location in a config request. The SDK reads and sets none of its fields, so it
 * declares none; whatever a peer sends in it is kept as unknown fields and written back.
 */
public final class Geo extends AndroidMessage<Geo, Geo$Builder> {
    public static final ProtoAdapter<Geo> ADAPTER = new Geo$ProtoAdapter_Geo();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<Geo> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;

    public Geo() {
        this(ByteString.EMPTY);
    }

    public Geo(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Geo)) return false;
        return unknownFields().equals(((Geo) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public Geo$Builder newBuilder() {
        Geo$Builder builder = new Geo$Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return "Geo{}";
    }
}
