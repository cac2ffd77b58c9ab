package com.sigmob.sdk.base.models.ssp.pb;

import com.sigmob.wire.m;
import com.sigmob.wire.r;
import com.sigmob.wire.v;
import com.sigmob.wire.w;

import java.io.IOException;

final class RvEndpointsConfig$ProtoAdapter_RvEndpointsConfig extends r<RvEndpointsConfig> {
    public RvEndpointsConfig$ProtoAdapter_RvEndpointsConfig() {
        super(m.LENGTH_DELIMITED, RvEndpointsConfig.class);
    }

    public RvEndpointsConfig decode(v reader) throws IOException {
        RvEndpointsConfig$Builder builder = new RvEndpointsConfig$Builder();
        // The token taken here is passed back only after the loop has read the last tag.
        long token = reader.a();
        while (true) {
            int tag = reader.b();
            if (tag == -1) {
                break;
            }
            // Setters overwrite, so when a tag repeats only its last value is kept. Unlisted tags
            // are stored as unknown fields so that encode writes them out again.
            switch (tag) {
                case 1:
                    builder.ads(r.STRING.decode(reader));
                    break;
                case 2:
                    builder.strategy(r.STRING.decode(reader));
                    break;
                default:
                    m fieldEncoding = reader.c();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.a().decode(reader));
                    break;
            }
        }
        reader.a(token);
        return builder.build();
    }

    public void encode(w writer, RvEndpointsConfig config) throws IOException {
        // Known fields are written in tag order, followed by the retained unknown fields.
        r.STRING.encodeWithTag(writer, 1, config.ads);
        r.STRING.encodeWithTag(writer, 2, config.strategy);
        writer.a(config.unknownFields());
    }

    public int encodedSize(RvEndpointsConfig config) {
        // This must sum exactly the fields that encode writes. Add any new field to both methods
        // together.
        return (r.STRING.encodedSizeWithTag(1, config.ads) + r.STRING.encodedSizeWithTag(2, config.strategy)) + config.unknownFields().j();
    }

    public RvEndpointsConfig redact(RvEndpointsConfig config) {
        // Only the unknown fields are dropped here; both strings are kept as they are.
        RvEndpointsConfig$Builder newBuilder = config.newBuilder();
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
