/*
 * Carries three address strings as an immutable Wire message and converts them to and from
 * protobuf bytes. Incoming bytes go through the adapter's decode into a fresh Builder, and build()
 * turns that into the message. encode writes the three strings and then any unknown fields, and
 * encodedSize must count the same bytes. newBuilder returns an editable copy, and CREATOR sends
 * instances across an Android Parcel by encoding them with ADAPTER.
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

/**
 * The addresses the SDK talks to once its config has arrived: ads (tag 1), strategy (tag 2) and
 * the event log (tag 3). These numbers must match the adapter's decode cases and encode calls.
 */
public final class CommonEndpointsConfig extends AndroidMessage<CommonEndpointsConfig, CommonEndpointsConfig.Builder> {
    public static final ProtoAdapter<CommonEndpointsConfig> ADAPTER = new ProtoAdapter_CommonEndpointsConfig();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<CommonEndpointsConfig> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    /**
     * These defaults reach only messages made by Builder. The constructors keep null as null, and
     * encode then leaves that address out.
     */
    public static final String DEFAULT_ADS = "";
    public static final String DEFAULT_STRATEGY = "";
    public static final String DEFAULT_LOG = "";
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String ads;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String strategy;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String log;

    /**
     * Builds a message with no unknown fields. Passing null for an address is allowed, and null
     * differs from the empty string in equals, in hashCode and in the encoded bytes.
     */
    public CommonEndpointsConfig(String ads, String strategy, String log) {
        this(ads, strategy, log, ByteString.EMPTY);
    }

    public CommonEndpointsConfig(String ads, String strategy, String log, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ads = ads;
        this.strategy = strategy;
        this.log = log;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CommonEndpointsConfig)) return false;
        CommonEndpointsConfig o = (CommonEndpointsConfig) other;
        // Unknown fields take part in equality. Two configs with the same three addresses differ
        // if one was decoded from bytes that held an extra tag.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(ads, o.ads)
                && Internal.equals(strategy, o.strategy)
                && Internal.equals(log, o.log);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Combines with multiplier 37 in the fixed order ads, strategy, log, so swapping two
            // addresses changes the hash.
            result = result * 37 + (ads != null ? ads.hashCode() : 0);
            result = result * 37 + (strategy != null ? strategy.hashCode() : 0);
            result = result * 37 + (log != null ? log.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ads = ads;
        builder.strategy = strategy;
        builder.log = log;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // For example, ads "a", a null strategy and log "b" give "CommonEndpointsConfig{ads=a,
        // log=b}". Each part starts with ", ", and replace(0, 2, ...) turns the first one into the
        // class name.
        StringBuilder builder = new StringBuilder();
        if (ads != null) builder.append(", ads=").append(ads);
        if (strategy != null) builder.append(", strategy=").append(strategy);
        if (log != null) builder.append(", log=").append(log);
        return builder.replace(0, 2, "CommonEndpointsConfig{").append('}').toString();
    }

    /**
     * Every address starts as "", so a tag missing from the input decodes to "" rather than null.
     */
    public static final class Builder extends Message.Builder<CommonEndpointsConfig, Builder> {
        public String ads = CommonEndpointsConfig.DEFAULT_ADS;
        public String strategy = CommonEndpointsConfig.DEFAULT_STRATEGY;
        public String log = CommonEndpointsConfig.DEFAULT_LOG;

        public Builder ads(String ads) {
            this.ads = ads;
            return this;
        }

        public Builder strategy(String strategy) {
            this.strategy = strategy;
            return this;
        }

        public Builder log(String log) {
            this.log = log;
            return this;
        }

        @Override
        public CommonEndpointsConfig build() {
            return new CommonEndpointsConfig(this.ads, this.strategy, this.log, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CommonEndpointsConfig extends ProtoAdapter<CommonEndpointsConfig> {
        public ProtoAdapter_CommonEndpointsConfig() {
            super(FieldEncoding.LENGTH_DELIMITED, CommonEndpointsConfig.class);
        }

        @Override
        public CommonEndpointsConfig decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // A repeated tag overwrites the earlier value, so the last ads entry in the bytes
            // wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.ads(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.strategy(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.log(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unlisted tags are kept as unknown fields so that encode writes them again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, CommonEndpointsConfig config) throws IOException {
            // A null address writes nothing, while the empty string writes a 2-byte entry of key
            // and zero length. A config built with all three Builder defaults therefore encodes to
            // 6 bytes plus its unknown fields.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, config.ads);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, config.strategy);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, config.log);
            writer.writeBytes(config.unknownFields());
        }

        @Override
        public int encodedSize(CommonEndpointsConfig config) {
            // Must equal the byte count encode writes, because a parent message writes this number
            // as the length prefix. For ads "x" with the other two null it is 3: key, length 1 and
            // one character.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, config.ads) + ProtoAdapter.STRING.encodedSizeWithTag(2, config.strategy) + ProtoAdapter.STRING.encodedSizeWithTag(3, config.log) + config.unknownFields().size();
        }

        @Override
        public CommonEndpointsConfig redact(CommonEndpointsConfig config) {
            // Only the unknown fields are dropped; the addresses are kept.
            Builder builder = config.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
