package com.sigmob.sdk.base.models.ssp.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

final class Strategy$ProtoAdapter_Strategy extends ProtoAdapter<Strategy> {
    private final ProtoAdapter<Map<String, String>> options = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public Strategy$ProtoAdapter_Strategy() {
        super(FieldEncoding.LENGTH_DELIMITED, Strategy.class);
    }

    /**
     * Fields are read until tag -1 and may come in any order. A repeated tag 1 or 3 overwrites the
     * earlier value.
     */
    public Strategy decode(ProtoReader reader) throws IOException {
        Strategy$Builder builder = new Strategy$Builder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                builder.name(ProtoAdapter.STRING.decode(reader));
            } else if (tag == 2) {
                // Every tag-2 record is merged into the builder's map with putAll, so a key seen
                // twice keeps the later value.
                builder.options.putAll(this.options.decode(reader));
            } else if (tag != 3) {
                // Unrecognised tags are kept as unknown fields so that encoding the message again
                // writes them back.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.adapter(ProtoAdapter.STRING.decode(reader));
            }
        }
        // The token taken before the loop is handed back only after every field has been read.
        reader.endMessage(token);
        return builder.build();
    }

    public void encode(ProtoWriter writer, Strategy strategy) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, strategy.name);
        this.options.encodeWithTag(writer, 2, strategy.options);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, strategy.adapter);
        writer.writeBytes(strategy.unknownFields());
    }

    /**
     * This must count the same tags and unknown fields that encode writes, or the size disagrees
     * with the bytes written.
     */
    public int encodedSize(Strategy strategy) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, strategy.name) + this.options.encodedSizeWithTag(2, strategy.options) + ProtoAdapter.STRING.encodedSizeWithTag(3, strategy.adapter) + strategy.unknownFields().size();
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
