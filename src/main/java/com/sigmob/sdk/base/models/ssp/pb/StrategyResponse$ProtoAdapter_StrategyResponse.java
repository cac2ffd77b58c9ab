package com.sigmob.sdk.base.models.ssp.pb;

import com.sigmob.sdk.base.models.sigdsp.pb.AdSlot;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

final class StrategyResponse$ProtoAdapter_StrategyResponse extends ProtoAdapter<StrategyResponse> {
    public StrategyResponse$ProtoAdapter_StrategyResponse() {
        super(FieldEncoding.LENGTH_DELIMITED, StrategyResponse.class);
    }

    /**
     * Tags 3 and 5 are repeated: each occurrence appends one Strategy or AdSlot in wire order. A
     * scalar tag seen twice keeps its last value.
     */
    public StrategyResponse decode(ProtoReader reader) throws IOException {
        StrategyResponse$Builder builder = new StrategyResponse$Builder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                builder.code(ProtoAdapter.UINT32.decode(reader));
            } else if (tag == 2) {
                builder.error_message(ProtoAdapter.STRING.decode(reader));
            } else if (tag == 3) {
                builder.strategy.add(Strategy.ADAPTER.decode(reader));
            } else if (tag == 4) {
                builder.uid(ProtoAdapter.STRING.decode(reader));
            } else if (tag != 5) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.slots.add(AdSlot.ADAPTER.decode(reader));
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    /**
     * Tags are written in ascending order from 1 to 5, then the unknown fields. encodedSize must
     * add up exactly the same parts.
     */
    public void encode(ProtoWriter writer, StrategyResponse strategyResponse) throws IOException {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, strategyResponse.code);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, strategyResponse.error_message);
        Strategy.ADAPTER.asRepeated().encodeWithTag(writer, 3, strategyResponse.strategy);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, strategyResponse.uid);
        AdSlot.ADAPTER.asRepeated().encodeWithTag(writer, 5, strategyResponse.slots);
        writer.writeBytes(strategyResponse.unknownFields());
    }

    public int encodedSize(StrategyResponse strategyResponse) {
        return ProtoAdapter.UINT32.encodedSizeWithTag(1, strategyResponse.code) + ProtoAdapter.STRING.encodedSizeWithTag(2, strategyResponse.error_message) + Strategy.ADAPTER.asRepeated().encodedSizeWithTag(3, strategyResponse.strategy) + ProtoAdapter.STRING.encodedSizeWithTag(4, strategyResponse.uid) + AdSlot.ADAPTER.asRepeated().encodedSizeWithTag(5, strategyResponse.slots) + strategyResponse.unknownFields().size();
    }

    /**
     * Only the unknown fields are cleared here. Code, error_message and uid pass through
     * unchanged.
     */
    public StrategyResponse redact(StrategyResponse strategyResponse) {
        StrategyResponse$Builder newBuilder = strategyResponse.newBuilder();
        Internal.redactElements(newBuilder.strategy, Strategy.ADAPTER);
        Internal.redactElements(newBuilder.slots, AdSlot.ADAPTER);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
