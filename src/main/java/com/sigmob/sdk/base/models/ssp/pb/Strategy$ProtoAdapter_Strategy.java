package com.sigmob.sdk.base.models.ssp.pb;

import com.sigmob.wire.m;
import com.sigmob.wire.r;
import com.sigmob.wire.v;
import com.sigmob.wire.w;

import java.io.IOException;
import java.util.Map;

final class Strategy$ProtoAdapter_Strategy extends r<Strategy> {
    private final r<Map<String, String>> options = r.newMapAdapter(r.STRING, r.STRING);

    public Strategy$ProtoAdapter_Strategy() {
        super(m.LENGTH_DELIMITED, Strategy.class);
    }

    /**
     * Fields are read until tag -1 and may come in any order. A repeated tag 1 or 3 overwrites the
     * earlier value.
     */
    public Strategy decode(v reader) throws IOException {
        Strategy$Builder builder = new Strategy$Builder();
        long token = reader.a();
        while (true) {
            int tag = reader.b();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                builder.name(r.STRING.decode(reader));
            } else if (tag == 2) {
                // Every tag-2 record is merged into the builder's map with putAll, so a key seen
                // twice keeps the later value.
                builder.options.putAll(this.options.decode(reader));
            } else if (tag != 3) {
                // Unrecognised tags are kept as unknown fields so that encoding the message again
                // writes them back.
                m fieldEncoding = reader.c();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.a().decode(reader));
            } else {
                builder.adapter(r.STRING.decode(reader));
            }
        }
        // The token taken before the loop is handed back only after every field has been read.
        reader.a(token);
        return builder.build();
    }

    public void encode(w writer, Strategy strategy) throws IOException {
        r.STRING.encodeWithTag(writer, 1, strategy.name);
        this.options.encodeWithTag(writer, 2, strategy.options);
        r.STRING.encodeWithTag(writer, 3, strategy.adapter);
        writer.a(strategy.unknownFields());
    }

    /**
     * This must count the same tags and unknown fields that encode writes, or the size disagrees
     * with the bytes written.
     */
    public int encodedSize(Strategy strategy) {
        return r.STRING.encodedSizeWithTag(1, strategy.name) + this.options.encodedSizeWithTag(2, strategy.options) + r.STRING.encodedSizeWithTag(3, strategy.adapter) + strategy.unknownFields().j();
    }

    /**
     * Only the unknown fields are dropped. Name, options and adapter are kept as they are.
     */
    public Strategy redact(Strategy strategy) {
        Strategy$Builder newBuilder = strategy.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
