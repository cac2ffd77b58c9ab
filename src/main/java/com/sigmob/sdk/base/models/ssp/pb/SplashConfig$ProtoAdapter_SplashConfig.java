package com.sigmob.sdk.base.models.ssp.pb;

import com.sigmob.wire.m;
import com.sigmob.wire.r;
import com.sigmob.wire.v;
import com.sigmob.wire.w;

import java.io.IOException;

final class SplashConfig$ProtoAdapter_SplashConfig extends r<SplashConfig> {
    public SplashConfig$ProtoAdapter_SplashConfig() {
        super(m.LENGTH_DELIMITED, SplashConfig.class);
    }

    @Override
    public SplashConfig decode(v reader) throws IOException {
        SplashConfig$Builder builder = new SplashConfig$Builder();
        long token = reader.a();
        for (int tag; (tag = reader.b()) != -1; ) {
            if (tag == 1) {
                builder.showDuration(r.UINT32.decode(reader));
            } else {
                // Unlisted tags are kept as unknown fields so that encode writes them again.
                m fieldEncoding = reader.c();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.a().decode(reader));
            }
        }
        reader.a(token);
        return builder.build();
    }

    @Override
    public void encode(w writer, SplashConfig config) throws IOException {
        r.UINT32.encodeWithTag(writer, 1, config.showDuration);
        writer.a(config.unknownFields());
    }

    @Override
    public int encodedSize(SplashConfig config) {
        return r.UINT32.encodedSizeWithTag(1, config.showDuration) + config.unknownFields().j();
    }

    @Override
    public SplashConfig redact(SplashConfig config) {
        SplashConfig$Builder builder = config.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
