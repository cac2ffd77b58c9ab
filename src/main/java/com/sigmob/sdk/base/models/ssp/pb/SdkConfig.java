/*
 * Defines the immutable top-level SDK configuration message for the Square Wire protobuf runtime.
 * It holds a CommonEndpointsConfig, an RvConfig and a SplashConfig (tags 1, 4, 5), three uint32
 * settings (tags 2, 3, 7) and a bool (tag 6). Decoding fills a Builder tag by tag, hands the
 * nested tags to each nested type's own ADAPTER and then calls build(). Encoding writes tags 1 to
 * 7 in order and then any unknown bytes it kept. redact rebuilds an instance with the unknown
 * bytes stripped at this level and inside each nested message.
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

public final class SdkConfig extends AndroidMessage<SdkConfig, SdkConfig.Builder> {
    /**
     * Codec shared by both constructors (through super), by CREATOR and by callers that serialize
     * this config.
     */
    public static final ProtoAdapter<SdkConfig> ADAPTER = new ProtoAdapter_SdkConfig();
    public static final Parcelable.Creator<SdkConfig> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    /**
     * These defaults seed the Builder, so a decoded message without tag 2, 3, 6 or 7 holds 0 or
     * false there instead of null.
     */
    public static final Integer DEFAULT_CONFIGREFRESH = Integer.valueOf(0);
    public static final Integer DEFAULT_APPORIENTATION = Integer.valueOf(0);
    public static final Boolean DEFAULT_DISABLEUPAPPINFO = Boolean.valueOf(false);
    public static final Integer DEFAULT_REPORT_LOG = Integer.valueOf(0);
    @WireField(tag = 1, adapter = "com.sigmob.sdk.base.models.ssp.pb.CommonEndpointsConfig#ADAPTER")
    public final CommonEndpointsConfig endpoints;
    /**
     * A uint32 on the wire is held in a Java Integer, so values above 2147483647 read back as
     * negative numbers.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer configRefresh;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer appOrientation;
    @WireField(tag = 4, adapter = "com.sigmob.sdk.base.models.ssp.pb.RvConfig#ADAPTER")
    public final RvConfig rv;
    @WireField(tag = 5, adapter = "com.sigmob.sdk.base.models.ssp.pb.SplashConfig#ADAPTER")
    public final SplashConfig splash;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean disableUpAppInfo;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer report_log;

    /**
     * Passes ByteString.EMPTY in the unknown-field slot. The builder path passes whatever it collected there
     * instead.
     */
    public SdkConfig(CommonEndpointsConfig endpoints, Integer configRefresh, Integer appOrientation, RvConfig rv, SplashConfig splash, Boolean disableUpAppInfo, Integer report_log) {
        this(endpoints, configRefresh, appOrientation, rv, splash, disableUpAppInfo, report_log, ByteString.EMPTY);
    }

    public SdkConfig(CommonEndpointsConfig endpoints, Integer configRefresh, Integer appOrientation, RvConfig rv, SplashConfig splash, Boolean disableUpAppInfo, Integer report_log, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.endpoints = endpoints;
        this.configRefresh = configRefresh;
        this.appOrientation = appOrientation;
        this.rv = rv;
        this.splash = splash;
        this.disableUpAppInfo = disableUpAppInfo;
        this.report_log = report_log;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SdkConfig)) {
            return false;
        }
        SdkConfig other = (SdkConfig) obj;
        // Nested messages are compared with their own equals, so two configs are equal only when
        // the unknown bytes and every field, down through endpoints, rv and splash, all match.
        if (!(unknownFields().equals(other.unknownFields()) && Internal.equals(this.endpoints, other.endpoints) && Internal.equals(this.configRefresh, other.configRefresh) && Internal.equals(this.appOrientation, other.appOrientation) && Internal.equals(this.rv, other.rv) && Internal.equals(this.splash, other.splash) && Internal.equals(this.disableUpAppInfo, other.disableUpAppInfo))) {
            z = false;
        } else if (!Internal.equals(this.report_log, other.report_log)) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // A cached 0 means the hash is not yet computed, so a config whose hash works out to 0 is
        // recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        int i3;
        int hashCode;
        int i4;
        int hashCode2;
        int i5;
        int hashCode3;
        int i6;
        if (this.endpoints != null) {
            i2 = this.endpoints.hashCode();
        } else {
            i2 = 0;
        }
        // The seed is the unknown-bytes hash times 37 plus the endpoints hash. Each later field
        // multiplies the running value by 37 and adds its own hash, with null counting as 0. With
        // every field null and unknown hash U, the result is U*37^7, with int overflow wrapping.
        i2 = (i2 + (unknownFields().hashCode() * 37)) * 37;
        if (this.configRefresh != null) {
            i3 = this.configRefresh.hashCode();
        } else {
            i3 = 0;
        }
        i2 = (i2 + i3) * 37;
        if (this.appOrientation != null) {
            i3 = this.appOrientation.hashCode();
        } else {
            i3 = 0;
        }
        i2 = (i2 + i3) * 37;
        if (this.rv != null) {
            hashCode = this.rv.hashCode();
        } else {
            hashCode = 0;
        }
        // rv, splash, disableUpAppInfo and report_log take the same multiply-and-add step in tag
        // order, so reordering these steps changes every hash value.
        hashCode += i2;
        i4 = hashCode * 37;
        if (this.splash != null) {
            hashCode2 = this.splash.hashCode();
        } else {
            hashCode2 = 0;
        }
        i = (i4 + hashCode2) * 37;
        if (this.disableUpAppInfo != null) {
            i5 = this.disableUpAppInfo.hashCode();
        } else {
            i5 = 0;
        }
        hashCode3 = i5 + i;
        i = hashCode3 * 37;
        if (this.report_log != null) {
            i6 = this.report_log.hashCode();
        } else {
            i6 = 0;
        }
        this.hashCode = i + i6;
        return this.hashCode;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.endpoints = this.endpoints;
        builder.configRefresh = this.configRefresh;
        builder.appOrientation = this.appOrientation;
        builder.rv = this.rv;
        builder.splash = this.splash;
        builder.disableUpAppInfo = this.disableUpAppInfo;
        builder.report_log = this.report_log;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        // Only non-null fields appear, in tag order, and nested messages print through their own
        // toString.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.endpoints != null) {
            stringBuilder.append(", endpoints=");
            stringBuilder.append(this.endpoints);
        }
        if (this.configRefresh != null) {
            stringBuilder.append(", configRefresh=");
            stringBuilder.append(this.configRefresh);
        }
        if (this.appOrientation != null) {
            stringBuilder.append(", appOrientation=");
            stringBuilder.append(this.appOrientation);
        }
        if (this.rv != null) {
            stringBuilder.append(", rv=");
            stringBuilder.append(this.rv);
        }
        if (this.splash != null) {
            stringBuilder.append(", splash=");
            stringBuilder.append(this.splash);
        }
        if (this.disableUpAppInfo != null) {
            stringBuilder.append(", disableUpAppInfo=");
            stringBuilder.append(this.disableUpAppInfo);
        }
        if (this.report_log != null) {
            stringBuilder.append(", report_log=");
            stringBuilder.append(this.report_log);
        }
        // Swaps the ", " that leads the first present field for the class prefix. With every field
        // null the buffer is empty and the result is SdkConfig{}.
        StringBuilder replace = stringBuilder.replace(0, 2, "SdkConfig{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<SdkConfig, Builder> {
        public Integer appOrientation = SdkConfig.DEFAULT_APPORIENTATION;
        public Integer configRefresh = SdkConfig.DEFAULT_CONFIGREFRESH;
        public Boolean disableUpAppInfo = SdkConfig.DEFAULT_DISABLEUPAPPINFO;
        /**
         * The three nested messages have no default, so a decoded config that lacks tag 1, 4 or 5
         * leaves them null.
         */
        public CommonEndpointsConfig endpoints;
        public Integer report_log = SdkConfig.DEFAULT_REPORT_LOG;
        public RvConfig rv;
        public SplashConfig splash;

        public Builder appOrientation(Integer appOrientation) {
            this.appOrientation = appOrientation;
            return this;
        }

        public SdkConfig build() {
            // Attaches the unknown fields gathered by addUnknownField during decode, or copied in
            // by newBuilder.
            return new SdkConfig(this.endpoints, this.configRefresh, this.appOrientation, this.rv, this.splash, this.disableUpAppInfo, this.report_log, super.buildUnknownFields());
        }

        public Builder configRefresh(Integer configRefresh) {
            this.configRefresh = configRefresh;
            return this;
        }

        public Builder disableUpAppInfo(Boolean disableUpAppInfo) {
            this.disableUpAppInfo = disableUpAppInfo;
            return this;
        }

        public Builder endpoints(CommonEndpointsConfig commonEndpointsConfig) {
            this.endpoints = commonEndpointsConfig;
            return this;
        }

        public Builder report_log(Integer reportLog) {
            this.report_log = reportLog;
            return this;
        }

        public Builder rv(RvConfig rvConfig) {
            this.rv = rvConfig;
            return this;
        }

        public Builder splash(SplashConfig splashConfig) {
            this.splash = splashConfig;
            return this;
        }
    }

    private static final class ProtoAdapter_SdkConfig extends ProtoAdapter<SdkConfig> {
        public ProtoAdapter_SdkConfig() {
            super(FieldEncoding.LENGTH_DELIMITED, SdkConfig.class);
        }

        public SdkConfig decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be returned to endMessage after nextTag reports -1, which closes this
            // message's length-delimited span.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // The nested ADAPTER reads the embedded length-delimited payload and
                        // returns a finished message. If the tag repeats, the later value replaces
                        // the earlier one.
                        builder.endpoints(CommonEndpointsConfig.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // Decoded as an unsigned varint into a Java int, with the sign caveat
                        // noted on the fields.
                        builder.configRefresh(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 3:
                        builder.appOrientation(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 4:
                        builder.rv(RvConfig.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.splash(SplashConfig.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.disableUpAppInfo(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 7:
                        builder.report_log(ProtoAdapter.UINT32.decode(reader));
                        break;
                    default:
                        // Tags this class does not know are read with the raw adapter for their
                        // wire encoding and stored, so re-encoding keeps them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public void encode(ProtoWriter writer, SdkConfig config) throws IOException {
            // Fields go out in tag order and Wire skips null values. Because Builder defaults are
            // 0 and false, a config decoded without tag 2 is written back with an explicit
            // configRefresh of 0.
            CommonEndpointsConfig.ADAPTER.encodeWithTag(writer, 1, config.endpoints);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, config.configRefresh);
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, config.appOrientation);
            RvConfig.ADAPTER.encodeWithTag(writer, 4, config.rv);
            SplashConfig.ADAPTER.encodeWithTag(writer, 5, config.splash);
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, config.disableUpAppInfo);
            ProtoAdapter.UINT32.encodeWithTag(writer, 7, config.report_log);
            // Kept unknown bytes are appended verbatim after all known fields.
            writer.writeBytes(config.unknownFields());
        }

        public int encodedSize(SdkConfig config) {
            // Must equal the byte count encode produces: each tagged field's size (0 for null)
            // plus the raw unknown bytes.
            return ((((((CommonEndpointsConfig.ADAPTER.encodedSizeWithTag(1, config.endpoints) + ProtoAdapter.UINT32.encodedSizeWithTag(2, config.configRefresh)) + ProtoAdapter.UINT32.encodedSizeWithTag(3, config.appOrientation)) + RvConfig.ADAPTER.encodedSizeWithTag(4, config.rv)) + SplashConfig.ADAPTER.encodedSizeWithTag(5, config.splash)) + ProtoAdapter.BOOL.encodedSizeWithTag(6, config.disableUpAppInfo)) + ProtoAdapter.UINT32.encodedSizeWithTag(7, config.report_log)) + config.unknownFields().size();
        }

        public SdkConfig redact(SdkConfig config) {
            // Works on a copy made by newBuilder. Scalar fields are kept as they are, and only
            // nested messages and unknown bytes are changed.
            Builder newBuilder = config.newBuilder();
            // Each non-null nested message is replaced by its own adapter's redacted form, so
            // redaction reaches every level.
            if (newBuilder.endpoints != null) {
                newBuilder.endpoints = CommonEndpointsConfig.ADAPTER.redact(newBuilder.endpoints);
            }
            if (newBuilder.rv != null) {
                newBuilder.rv = RvConfig.ADAPTER.redact(newBuilder.rv);
            }
            if (newBuilder.splash != null) {
                newBuilder.splash = SplashConfig.ADAPTER.redact(newBuilder.splash);
            }
            // Clears the unknown bytes at this level last, after the nested copies have been set
            // on the builder.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}
