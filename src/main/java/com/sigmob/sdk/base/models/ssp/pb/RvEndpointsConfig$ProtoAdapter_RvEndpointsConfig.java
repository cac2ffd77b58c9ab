package com.sigmob.sdk.base.models.ssp.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

final class RvEndpointsConfig$ProtoAdapter_RvEndpointsConfig extends ProtoAdapter<RvEndpointsConfig> {
    public RvEndpointsConfig$ProtoAdapter_RvEndpointsConfig() {
        super(FieldEncoding.LENGTH_DELIMITED, RvEndpointsConfig.class);
    }

    public RvEndpointsConfig decode(ProtoReader reader) throws IOException {
        RvEndpointsConfig$Builder builder = new RvEndpointsConfig$Builder();
        // The token taken here is passed back only after the loop has read the last tag.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            // Setters overwrite, so when a tag repeats only its last value is kept. Unlisted tags
            // are stored as unknown fields so that encode writes them out again.
            switch (tag) {
                case 1:
                    builder.ads(ProtoAdapter.STRING.decode(reader));
                    break;
                case 2:
                    builder.strategy(ProtoAdapter.STRING.decode(reader));
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    public void encode(ProtoWriter writer, RvEndpointsConfig config) throws IOException {
        // Known fields are written in tag order, followed by the retained unknown fields.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, config.ads);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, config.strategy);
        writer.writeBytes(config.unknownFields());
    }

    public int encodedSize(RvEndpointsConfig config) {
        // This must sum exactly the fields that encode writes. Add any new field to both methods
        // together.
        return (ProtoAdapter.STRING.encodedSizeWithTag(1, config.ads) + ProtoAdapter.STRING.encodedSizeWithTag(2, config.strategy)) + config.unknownFields().size();
    }

    public RvEndpointsConfig redact(RvEndpointsConfig config) {
        // Only the unknown fields are dropped here; both strings are kept as they are.
        RvEndpointsConfig$Builder newBuilder = config.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
