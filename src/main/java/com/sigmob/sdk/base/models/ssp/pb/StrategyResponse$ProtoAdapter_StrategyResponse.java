package com.sigmob.sdk.base.models.ssp.pb;

import com.sigmob.sdk.base.models.sigdsp.pb.AdSlot;
import com.sigmob.wire.a.b;
import com.sigmob.wire.m;
import com.sigmob.wire.r;
import com.sigmob.wire.v;
import com.sigmob.wire.w;

import java.io.IOException;

final class StrategyResponse$ProtoAdapter_StrategyResponse extends r<StrategyResponse> {
    public StrategyResponse$ProtoAdapter_StrategyResponse() {
        super(m.LENGTH_DELIMITED, StrategyResponse.class);
    }

    /**
     * Tags 3 and 5 are repeated: each occurrence appends one Strategy or AdSlot in wire order. A
     * scalar tag seen twice keeps its last value.
     */
    public StrategyResponse decode(v reader) throws IOException {
        StrategyResponse$Builder builder = new StrategyResponse$Builder();
        long token = reader.a();
        while (true) {
            int tag = reader.b();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                builder.code(r.UINT32.decode(reader));
            } else if (tag == 2) {
                builder.error_message(r.STRING.decode(reader));
            } else if (tag == 3) {
                builder.strategy.add(Strategy.ADAPTER.decode(reader));
            } else if (tag == 4) {
                builder.uid(r.STRING.decode(reader));
            } else if (tag != 5) {
                m fieldEncoding = reader.c();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.a().decode(reader));
            } else {
                builder.slots.add(AdSlot.ADAPTER.decode(reader));
            }
        }
        reader.a(token);
        return builder.build();
    }

    /**
     * Tags are written in ascending order from 1 to 5, then the unknown fields. encodedSize must
     * add up exactly the same parts.
     */
    public void encode(w writer, StrategyResponse strategyResponse) throws IOException {
        r.UINT32.encodeWithTag(writer, 1, strategyResponse.code);
        r.STRING.encodeWithTag(writer, 2, strategyResponse.error_message);
        Strategy.ADAPTER.asRepeated().encodeWithTag(writer, 3, strategyResponse.strategy);
        r.STRING.encodeWithTag(writer, 4, strategyResponse.uid);
        AdSlot.ADAPTER.asRepeated().encodeWithTag(writer, 5, strategyResponse.slots);
        writer.a(strategyResponse.unknownFields());
    }

    public int encodedSize(StrategyResponse strategyResponse) {
        return r.UINT32.encodedSizeWithTag(1, strategyResponse.code) + r.STRING.encodedSizeWithTag(2, strategyResponse.error_message) + Strategy.ADAPTER.asRepeated().encodedSizeWithTag(3, strategyResponse.strategy) + r.STRING.encodedSizeWithTag(4, strategyResponse.uid) + AdSlot.ADAPTER.asRepeated().encodedSizeWithTag(5, strategyResponse.slots) + strategyResponse.unknownFields().j();
    }

    /**
     * Only the unknown fields are cleared here. Code, error_message and uid pass through
     * unchanged.
     */
    public StrategyResponse redact(StrategyResponse strategyResponse) {
        StrategyResponse$Builder newBuilder = strategyResponse.newBuilder();
        b.a(newBuilder.strategy, Strategy.ADAPTER);
        b.a(newBuilder.slots, AdSlot.ADAPTER);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
