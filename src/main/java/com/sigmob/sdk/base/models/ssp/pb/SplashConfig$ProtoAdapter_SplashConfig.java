package com.sigmob.sdk.base.models.ssp.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

final class SplashConfig$ProtoAdapter_SplashConfig extends ProtoAdapter<SplashConfig> {
    public SplashConfig$ProtoAdapter_SplashConfig() {
        super(FieldEncoding.LENGTH_DELIMITED, SplashConfig.class);
    }

    @Override
    public SplashConfig decode(ProtoReader reader) throws IOException {
        SplashConfig$Builder builder = new SplashConfig$Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            if (tag == 1) {
                builder.showDuration(ProtoAdapter.UINT32.decode(reader));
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
    public void encode(ProtoWriter writer, SplashConfig config) throws IOException {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, config.showDuration);
        writer.writeBytes(config.unknownFields());
    }

    @Override
    public int encodedSize(SplashConfig config) {
        return ProtoAdapter.UINT32.encodedSizeWithTag(1, config.showDuration) + config.unknownFields().size();
    }

    @Override
    public SplashConfig redact(SplashConfig config) {
        SplashConfig$Builder builder = config.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
