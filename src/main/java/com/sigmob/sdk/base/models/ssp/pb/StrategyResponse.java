/*
 * Holds a reply message carrying a numeric code, an error message, a list of Strategy entries, a
 * uid string and a list of AdSlot entries, together with a Wire builder and binary adapter.
 * Builder collects values, either from callers or from ProtoAdapter_StrategyResponse.decode, and
 * build freezes both lists into immutable copies; newBuilder copies them back out for editing.
 * Nested Strategy and AdSlot values are read and written through their own ADAPTER constants, so
 * their bytes sit embedded under tags 3 and 5. Unknown tags survive a decode and are written back
 * on encode, and the same ADAPTER backs parceling through CREATOR.
 */
package com.sigmob.sdk.base.models.ssp.pb;

import android.os.Parcelable;

import com.sigmob.sdk.base.models.sigdsp.pb.AdSlot;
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

public final class StrategyResponse extends AndroidMessage<StrategyResponse, StrategyResponse.Builder> {
    public static final ProtoAdapter<StrategyResponse> ADAPTER = new ProtoAdapter_StrategyResponse();
    public static final Parcelable.Creator<StrategyResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_ERROR_MESSAGE = "";
    public static final String DEFAULT_UID = "";
    private static final long serialVersionUID = 0;
    /**
     * The field is declared as UINT32 but held in a Java Integer, so wire values above 2147483647
     * read back as negative numbers; for example, 4294967295 becomes -1.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer code;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String error_message;
    /**
     * Field declaration order differs from tag order, but encoding follows the tags, so slots are
     * written last under tag 5.
     */
    @WireField(tag = 5, adapter = "com.sigmob.sdk.base.models.sigdsp.pb.AdSlot#ADAPTER", label = WireField.Label.REPEATED)
    public final List<AdSlot> slots;
    @WireField(tag = 3, adapter = "com.sigmob.sdk.base.models.ssp.pb.Strategy#ADAPTER", label = WireField.Label.REPEATED)
    public final List<Strategy> strategy;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String uid;

    public StrategyResponse(Integer code, String errorMessage, List<Strategy> strategy, String uid, List<AdSlot> slots) {
        this(code, errorMessage, strategy, uid, slots, ByteString.EMPTY);
    }

    public StrategyResponse(Integer code, String errorMessage, List<Strategy> strategy, String uid, List<AdSlot> slots, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.error_message = errorMessage;
        // Both lists are stored as immutable copies, so neither the caller's lists nor a builder's
        // lists can change this message afterwards.
        this.strategy = Internal.immutableCopyOf("strategy", strategy);
        this.uid = uid;
        this.slots = Internal.immutableCopyOf("slots", slots);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StrategyResponse)) {
            return false;
        }
        StrategyResponse strategyResponse = (StrategyResponse) obj;
        // Every field and the unknown fields must match; the lists are compared element by
        // element, so the same entries in a different order are not equal.
        if (!unknownFields().equals(strategyResponse.unknownFields()) || !Internal.equals(this.code, strategyResponse.code) || !Internal.equals(this.error_message, strategyResponse.error_message) || !this.strategy.equals(strategyResponse.strategy) || !Internal.equals(this.uid, strategyResponse.uid) || !this.slots.equals(strategyResponse.slots)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The hash uses the same caching rule, where 0 in the inherited hashCode field means not
        // computed yet. Starting from the unknown-fields hash, each field is folded in as result *
        // 37 + fieldHash, with a null field counting as 0.
        int hashCode = (((((((((unknownFields().hashCode() * 37) + (this.code != null ? this.code.hashCode() : 0)) * 37) + (this.error_message != null ? this.error_message.hashCode() : 0)) * 37) + this.strategy.hashCode()) * 37) + (this.uid != null ? this.uid.hashCode() : 0)) * 37) + this.slots.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.code = this.code;
        builder.error_message = this.error_message;
        // The builder receives copies of both lists, so adding elements through it does not affect
        // this message.
        builder.strategy = Internal.copyOf("strategy", this.strategy);
        builder.uid = this.uid;
        builder.slots = Internal.copyOf("slots", this.slots);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.code != null) {
            sb.append(", code=");
            sb.append(this.code);
        }
        if (this.error_message != null) {
            sb.append(", error_message=");
            sb.append(this.error_message);
        }
        if (!this.strategy.isEmpty()) {
            sb.append(", strategy=");
            sb.append(this.strategy);
        }
        if (this.uid != null) {
            sb.append(", uid=");
            sb.append(this.uid);
        }
        if (!this.slots.isEmpty()) {
            sb.append(", slots=");
            sb.append(this.slots);
        }
        // The ", " left by whichever field printed first becomes the prefix: a code of 0 and a uid
        // of "u" give ", code=0, uid=u" and then "StrategyResponse{code=0, uid=u}".
        StringBuilder replace = sb.replace(0, 2, "StrategyResponse{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<StrategyResponse, Builder> {
        /**
         * Defaults are 0 and empty strings, so a decoded reply that omits a scalar tag reports 0
         * or "" rather than null.
         */
        public Integer code = StrategyResponse.DEFAULT_CODE;
        public String error_message = "";
        public List<AdSlot> slots = Internal.newMutableList();
        public List<Strategy> strategy = Internal.newMutableList();
        public String uid = "";

        public StrategyResponse build() {
            return new StrategyResponse(this.code, this.error_message, this.strategy, this.uid, this.slots, super.buildUnknownFields());
        }

        public Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public Builder error_message(String errorMessage) {
            this.error_message = errorMessage;
            return this;
        }

        public Builder slots(List<AdSlot> slots) {
            // Null elements are rejected, and the list is kept by reference until build copies it,
            // so changes made to it before build are included.
            Internal.checkElementsNotNull(slots);
            this.slots = slots;
            return this;
        }

        public Builder strategy(List<Strategy> strategy) {
            Internal.checkElementsNotNull(strategy);
            this.strategy = strategy;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }
    }

    private static final class ProtoAdapter_StrategyResponse extends ProtoAdapter<StrategyResponse> {
        public ProtoAdapter_StrategyResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, StrategyResponse.class);
        }

        public StrategyResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // A tag of -1 marks the end of this message's bytes.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                } else if (tag == 1) {
                    builder.code(ProtoAdapter.UINT32.decode(reader));
                } else if (tag == 2) {
                    builder.error_message(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 3) {
                    // Each tag-3 record holds a single Strategy, so repeated records are appended
                    // in wire order and the list is built one element at a time.
                    builder.strategy.add(Strategy.ADAPTER.decode(reader));
                } else if (tag == 4) {
                    builder.uid(ProtoAdapter.STRING.decode(reader));
                } else if (tag != 5) {
                    // Tags other than 1 to 5 are kept as raw unknown fields so they can be
                    // re-encoded unchanged.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Tag 5 is handled in this final branch, and each record appends one AdSlot
                    // decoded by that type's own adapter.
                    builder.slots.add(AdSlot.ADAPTER.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public void encode(ProtoWriter writer, StrategyResponse strategyResponse) throws IOException {
            // Writes tags 1 through 5 in order, with each repeated field written as one record per
            // element, and then appends the preserved unknown-field bytes.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, strategyResponse.code);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, strategyResponse.error_message);
            Strategy.ADAPTER.asRepeated().encodeWithTag(writer, 3, strategyResponse.strategy);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, strategyResponse.uid);
            AdSlot.ADAPTER.asRepeated().encodeWithTag(writer, 5, strategyResponse.slots);
            writer.writeBytes(strategyResponse.unknownFields());
        }

        public int encodedSize(StrategyResponse strategyResponse) {
            // Mirrors encode term by term; Wire uses this size as the length prefix when the
            // message is embedded in another, so any mismatch with encode would corrupt the
            // surrounding bytes.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, strategyResponse.code) + ProtoAdapter.STRING.encodedSizeWithTag(2, strategyResponse.error_message) + Strategy.ADAPTER.asRepeated().encodedSizeWithTag(3, strategyResponse.strategy) + ProtoAdapter.STRING.encodedSizeWithTag(4, strategyResponse.uid) + AdSlot.ADAPTER.asRepeated().encodedSizeWithTag(5, strategyResponse.slots) + strategyResponse.unknownFields().size();
        }

        public StrategyResponse redact(StrategyResponse strategyResponse) {
            Builder newBuilder = strategyResponse.newBuilder();
            // Each nested Strategy and AdSlot is redacted by its own adapter, which drops their
            // unknown fields as well, while this reply's scalar fields are kept unchanged.
            Internal.redactElements(newBuilder.strategy, Strategy.ADAPTER);
            Internal.redactElements(newBuilder.slots, AdSlot.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
