package com.sigmob.sdk.base.models.sigdsp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import okio.ByteString;

import java.io.IOException;

/**
 * The device's location in a config request. The SDK reads and sets none of its fields, so it
 * declares none; whatever a peer sends in it is kept as unknown fields and written back.
 */
public final class Geo extends AndroidMessage<Geo, Geo.Builder> {
    public static final ProtoAdapter<Geo> ADAPTER = new ProtoAdapter_Geo();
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
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return "Geo{}";
    }

    public static final class Builder extends Message.Builder<Geo, Builder> {
        @Override
        public Geo build() {
            return new Geo(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Geo extends ProtoAdapter<Geo> {
        public ProtoAdapter_Geo() {
            super(FieldEncoding.LENGTH_DELIMITED, Geo.class);
        }

        @Override
        public Geo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // Every tag is unknown here and kept so that encode writes it again.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, Geo geo) throws IOException {
            writer.writeBytes(geo.unknownFields());
        }

        @Override
        public int encodedSize(Geo geo) {
            return geo.unknownFields().size();
        }

        @Override
        public Geo redact(Geo geo) {
            Builder builder = geo.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
