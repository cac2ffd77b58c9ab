/*
 * Models the outgoing ads request as an immutable protobuf message: a numeric ad_type and a
 * repeated list of AdSlot messages. Callers fill a Builder and call build. ProtoAdapter_BidRequest
 * then writes tag 1 as a uint32 and each slot as its own length-delimited tag-2 entry, and reads
 * them back the same way. The slot list is copied into an immutable list on construction, so the
 * request cannot change after build.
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

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * The ads request: the ad type asked for (AdType's code) and the placement.
 */
public final class BidRequest extends AndroidMessage<BidRequest, BidRequest.Builder> {
    public static final ProtoAdapter<BidRequest> ADAPTER = new ProtoAdapter_BidRequest();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<BidRequest> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    public static final Integer DEFAULT_AD_TYPE = Integer.valueOf(0);
    /**
     * A uint32 on the wire held in a signed Integer, so values of 2^31 and above read back as
     * negative numbers.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer ad_type;
    /**
     * Each AdSlot is its own tag-2 entry, and the order of the list is the order on the wire.
     */
    @WireField(tag = 2, adapter = "com.sigmob.sdk.base.models.sigdsp.pb.AdSlot#ADAPTER", label = WireField.Label.REPEATED)
    public final List<AdSlot> slots;

    public BidRequest(Integer ad_type, List<AdSlot> slots) {
        this(ad_type, slots, ByteString.EMPTY);
    }

    public BidRequest(Integer ad_type, List<AdSlot> slots, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ad_type = ad_type;
        // Kept as an immutable copy, so the builder's list can change later without affecting this
        // request.
        this.slots = Internal.immutableCopyOf("slots", slots);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BidRequest)) return false;
        BidRequest o = (BidRequest) other;
        // Unknown fields take part, and the slot lists are compared element by element, in order.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(ad_type, o.ad_type)
                && slots.equals(o.slots);
    }

    @Override
    public int hashCode() {
        // Cached in the base's hashCode field and recomputed while it stays 0. The value starts
        // from the unknown fields' hash, then is multiplied by 37 and ad_type's hash added (0 if
        // null), then multiplied by 37 again and the list's hash added.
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
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ad_type = ad_type;
        // A mutable copy, so slots can be added on the builder without touching this request.
        builder.slots = Internal.copyOf("slots", slots);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (ad_type != null) builder.append(", ad_type=").append(ad_type);
        if (!slots.isEmpty()) builder.append(", slots=").append(slots);
        // Example: ad_type 2 with no slots gives ", ad_type=2", which becomes
        // "BidRequest{ad_type=2}".
        return builder.replace(0, 2, "BidRequest{").append('}').toString();
    }

    /**
     * Scalars start at their defaults, so a decoded message without a tag reports the default rather
     * than null; lists start empty.
     */
    public static final class Builder extends Message.Builder<BidRequest, Builder> {
        /**
         * Starts at 0, so a request built without calling ad_type still carries 0, and since 0 is
         * non-null it is written.
         */
        public Integer ad_type = BidRequest.DEFAULT_AD_TYPE;
        public List<AdSlot> slots = Internal.newMutableList();

        public Builder ad_type(Integer ad_type) {
            this.ad_type = ad_type;
            return this;
        }

        public Builder slots(List<AdSlot> slots) {
            // Null elements are rejected now; the list is then kept by reference until build
            // copies it.
            Internal.checkElementsNotNull(slots);
            this.slots = slots;
            return this;
        }

        @Override
        public BidRequest build() {
            return new BidRequest(this.ad_type, this.slots, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_BidRequest extends ProtoAdapter<BidRequest> {
        public ProtoAdapter_BidRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, BidRequest.class);
        }

        @Override
        public BidRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.ad_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        // Appends one slot per tag-2 occurrence, keeping wire order.
                        builder.slots.add(AdSlot.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unlisted tags are kept as unknown fields so that encode writes them again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, BidRequest value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.ad_type);
            // asRepeated writes each element as its own tag-2 entry, not as one packed block.
            AdSlot.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.slots);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(BidRequest value) {
            // Must equal what encode writes: the same three parts, in the same order.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.ad_type)
                    + AdSlot.ADAPTER.asRepeated().encodedSizeWithTag(2, value.slots)
                    + value.unknownFields().size();
        }

        @Override
        public BidRequest redact(BidRequest value) {
            Builder builder = value.newBuilder();
            // Each slot passes through AdSlot's redact, which drops that slot's unknown fields.
            // ad_type is kept.
            Internal.redactElements(builder.slots, AdSlot.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
