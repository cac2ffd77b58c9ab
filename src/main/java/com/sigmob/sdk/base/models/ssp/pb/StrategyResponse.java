package com.sigmob.sdk.base.models.ssp.pb;

import android.os.Parcelable;

import com.sigmob.sdk.base.models.sigdsp.pb.AdSlot;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * The status code, error text, strategies, uid and ad slots form one response. Slots is declared
 * first but uses tag 5.
 */
public final class StrategyResponse extends AndroidMessage<StrategyResponse, StrategyResponse$Builder> {
    public static final ProtoAdapter<StrategyResponse> ADAPTER = new StrategyResponse$ProtoAdapter_StrategyResponse();
    public static final Parcelable.Creator<StrategyResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_ERROR_MESSAGE = "";
    public static final String DEFAULT_UID = "";
    private static final long serialVersionUID = 0;
    /**
     * This is an unsigned 32-bit field held in a signed Integer, so values above 2147483647 read
     * as negative.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer code;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String error_message;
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
        // The strategy and slots lists are later used without null checks in equals, hashCode and
        // toString.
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
        // Lists are compared with List.equals, so the order of strategies and slots matters for
        // equality.
        if (!unknownFields().equals(strategyResponse.unknownFields()) || !Internal.equals(this.code, strategyResponse.code) || !Internal.equals(this.error_message, strategyResponse.error_message) || !this.strategy.equals(strategyResponse.strategy) || !Internal.equals(this.uid, strategyResponse.uid) || !this.slots.equals(strategyResponse.slots)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The cached hash uses 0 to mean not yet computed, as in Strategy.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Parts are folded in as h*37 + part in the order unknown fields, code, error_message,
        // strategy, uid, slots. Null scalars add 0.
        int hashCode = (((((((((unknownFields().hashCode() * 37) + (this.code != null ? this.code.hashCode() : 0)) * 37) + (this.error_message != null ? this.error_message.hashCode() : 0)) * 37) + this.strategy.hashCode()) * 37) + (this.uid != null ? this.uid.hashCode() : 0)) * 37) + this.slots.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public StrategyResponse$Builder newBuilder() {
        StrategyResponse$Builder builder = new StrategyResponse$Builder();
        builder.code = this.code;
        builder.error_message = this.error_message;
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
        // The first ", " is replaced by the prefix. Builder defaults print as
        // "StrategyResponse{code=0, error_message=, uid=}". Empty strings still print because only
        // null and empty lists are skipped.
        StringBuilder replace = sb.replace(0, 2, "StrategyResponse{");
        replace.append('}');
        return replace.toString();
    }
}
