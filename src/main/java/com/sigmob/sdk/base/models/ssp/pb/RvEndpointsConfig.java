/*
 * Defines an immutable protobuf message with two optional strings, ads (tag 1) and strategy (tag
 * 2), serialized through the Square Wire runtime. Decoding fills a Builder tag by tag and then
 * calls build(). Encoding writes tag 1, then tag 2, then any unknown bytes kept from decoding.
 * newBuilder copies an instance back into a Builder for editing.
 */
package com.sigmob.sdk.base.models.ssp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class RvEndpointsConfig extends AndroidMessage<RvEndpointsConfig, RvEndpointsConfig.Builder> {
    /**
     * Codec shared by every constructor (through super), by CREATOR and by callers encoding or
     * decoding this message.
     */
    public static final ProtoAdapter<RvEndpointsConfig> ADAPTER = new ProtoAdapter_RvEndpointsConfig();
    public static final Parcelable.Creator<RvEndpointsConfig> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_ADS = "";
    public static final String DEFAULT_STRATEGY = "";
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String ads;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String strategy;

    /**
     * Starts with no unknown fields; only build() passes in the unknown bytes a Builder collected.
     */
    public RvEndpointsConfig(String ads, String strategy) {
        this(ads, strategy, ByteString.EMPTY);
    }

    public RvEndpointsConfig(String ads, String strategy, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ads = ads;
        this.strategy = strategy;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RvEndpointsConfig)) {
            return false;
        }
        RvEndpointsConfig other = (RvEndpointsConfig) obj;
        // True only when the unknown bytes, ads and strategy all match; Internal.equals counts two
        // nulls as equal.
        if (!(unknownFields().equals(other.unknownFields()) && Internal.equals(this.ads, other.ads)) || !Internal.equals(this.strategy, other.strategy)) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // A cached 0 means the hash is not yet computed, so a message whose hash really is 0
        // recomputes it on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode;
        int i2 = 0;
        if (this.ads != null) {
            hashCode = this.ads.hashCode();
        } else {
            hashCode = 0;
        }
        // The result is (U*37 + A)*37 + S, where U, A and S are the hashes of the unknown bytes,
        // ads and strategy; a null field counts as 0 and int overflow wraps.
        i = (hashCode + (unknownFields().hashCode() * 37)) * 37;
        if (this.strategy != null) {
            i2 = this.strategy.hashCode();
        }
        this.hashCode = i + i2;
        return this.hashCode;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ads = this.ads;
        builder.strategy = this.strategy;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.ads != null) {
            stringBuilder.append(", ads=");
            stringBuilder.append(this.ads);
        }
        if (this.strategy != null) {
            stringBuilder.append(", strategy=");
            stringBuilder.append(this.strategy);
        }
        // Each present field was appended with a leading ", ", so the first two characters give
        // way to the class prefix: ads="x" alone becomes ", ads=x" and then
        // RvEndpointsConfig{ads=x}. With both fields null the buffer is empty, and the result is
        // RvEndpointsConfig{}.
        StringBuilder replace = stringBuilder.replace(0, 2, "RvEndpointsConfig{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<RvEndpointsConfig, Builder> {
        /**
         * Fields start as empty strings, not null, so a decoded message that lacks tag 1 or 2
         * holds "" there; the public constructor still accepts null.
         */
        public String ads = "";
        public String strategy = "";

        public Builder ads(String ads) {
            this.ads = ads;
            return this;
        }

        public RvEndpointsConfig build() {
            return new RvEndpointsConfig(this.ads, this.strategy, super.buildUnknownFields());
        }

        public Builder strategy(String strategy) {
            this.strategy = strategy;
            return this;
        }
    }

    private static final class ProtoAdapter_RvEndpointsConfig extends ProtoAdapter<RvEndpointsConfig> {
        public ProtoAdapter_RvEndpointsConfig() {
            super(FieldEncoding.LENGTH_DELIMITED, RvEndpointsConfig.class);
        }

        public RvEndpointsConfig decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage once nextTag returns -1 at
            // the end of this message's bytes.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.ads(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.strategy(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are read with the raw adapter for their wire encoding
                        // and kept, so encode can write them back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public void encode(ProtoWriter writer, RvEndpointsConfig config) throws IOException {
            // Wire writes nothing for a null value, so a null ads or strategy adds no bytes.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, config.ads);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, config.strategy);
            writer.writeBytes(config.unknownFields());
        }

        public int encodedSize(RvEndpointsConfig config) {
            // Must stay in step with encode: the same two tagged fields plus the raw byte count of
            // the unknown fields.
            return (ProtoAdapter.STRING.encodedSizeWithTag(1, config.ads) + ProtoAdapter.STRING.encodedSizeWithTag(2, config.strategy)) + config.unknownFields().size();
        }

        public RvEndpointsConfig redact(RvEndpointsConfig config) {
            // Keeps both strings and drops only the unknown bytes, because neither field is marked
            // as redacted.
            Builder newBuilder = config.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
