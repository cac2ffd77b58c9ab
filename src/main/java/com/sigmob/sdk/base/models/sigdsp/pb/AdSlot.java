/*
 * Wraps one string, adslot_id, as an immutable protobuf message, with a Builder and the nested
 * ProtoAdapter_AdSlot that reads and writes it. Decoding sets the id from tag 1 and keeps any
 * other tag as unknown bytes, which encode appends after the id. BidRequest lists these slots and
 * uses ADAPTER for each element.
 */
package com.sigmob.sdk.base.models.sigdsp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

/**
 * One ad slot of a strategy response, named by adslot_id (tag 1), the id an ad unit reports as
 * getAdslot_id. The tag must match the adapter's decode case and encode call.
 */
public final class AdSlot extends AndroidMessage<AdSlot, AdSlot.Builder> {
    /**
     * Used by the superclass and by BidRequest for every element of its slots list.
     */
    public static final ProtoAdapter<AdSlot> ADAPTER = new ProtoAdapter_AdSlot();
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
        // Unknown fields count in equality, so a slot decoded with an extra tag differs from one
        // built in code with the same id.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(adslot_id, o.adslot_id);
    }

    @Override
    public int hashCode() {
        // Cached in the base class's hashCode field, where 0 marks it as not computed. The value
        // is the unknown fields' hash times 37, plus the id's hash, or plus 0 when the id is null.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (adslot_id != null ? adslot_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.adslot_id = adslot_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (adslot_id != null) builder.append(", adslot_id=").append(adslot_id);
        // With id "s1" the buffer is ", adslot_id=s1", which becomes "AdSlot{adslot_id=s1}". With
        // a null id the buffer is empty and the result is "AdSlot{}".
        return builder.replace(0, 2, "AdSlot{").append('}').toString();
    }

    /**
     * adslot_id starts as "", so a decoded slot without tag 1 reports "" rather than null.
     */
    public static final class Builder extends Message.Builder<AdSlot, Builder> {
        public String adslot_id = AdSlot.DEFAULT_ADSLOT_ID;

        public Builder adslot_id(String adslot_id) {
            this.adslot_id = adslot_id;
            return this;
        }

        @Override
        public AdSlot build() {
            return new AdSlot(this.adslot_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AdSlot extends ProtoAdapter<AdSlot> {
        public ProtoAdapter_AdSlot() {
            super(FieldEncoding.LENGTH_DELIMITED, AdSlot.class);
        }

        @Override
        public AdSlot decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // A repeated tag 1 overwrites the id, so the last one wins.
                if (tag == 1) {
                    builder.adslot_id(ProtoAdapter.STRING.decode(reader));
                } else {
                    // Unlisted tags are kept as unknown fields so that encode writes them again.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, AdSlot slot) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, slot.adslot_id);
            writer.writeBytes(slot.unknownFields());
        }

        @Override
        public int encodedSize(AdSlot slot) {
            // Must match encode byte for byte, because BidRequest writes this size as the slot's
            // length prefix.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, slot.adslot_id) + slot.unknownFields().size();
        }

        @Override
        public AdSlot redact(AdSlot slot) {
            // The id is left as it is; only the unknown fields are removed.
            Builder builder = slot.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
