/*
 * Holds one ad creative as an immutable Wire message with twelve optional fields: eight strings
 * and four unsigned 32-bit integers. Incoming bytes go through ProtoAdapter_MaterialMeta.decode
 * into a fresh Builder, whose setters take each known tag, and build() freezes the result. encode
 * and encodedSize walk the same tags in the same order. newBuilder copies a message back into a
 * Builder for editing, and redact relies on it. Tags this class does not know are carried in
 * unknownFields, so a decode followed by an encode keeps them.
 */
package com.sigmob.sdk.base.models.sigdsp.pb;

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
 * The creative of an ad: its video and end card files with their MD5, the splash image, the
 * end card's URL or archive, where a click leads (landing page, deep link) and how the creative
 * shows and is clicked (creative_type, click_type, interaction_type).
 */
public final class MaterialMeta extends AndroidMessage<MaterialMeta, MaterialMeta.Builder> {
    /**
     * The one adapter that every instance passes to its superclass and that CREATOR wraps. Sending
     * a message across an Android Parcel therefore goes through this adapter's encode and decode,
     * so a field missing from them is lost there too.
     */
    public static final ProtoAdapter<MaterialMeta> ADAPTER = new ProtoAdapter_MaterialMeta();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<MaterialMeta> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    /**
     * These defaults reach a message only through the Builder's starting values. The constructors
     * store whatever they are given, so new MaterialMeta(null, ...) keeps its null fields, while a
     * decoded message holds the empty string or 0 for absent tags.
     */
    public static final String DEFAULT_VIDEO_URL = "";
    public static final String DEFAULT_VIDEO_MD5 = "";
    public static final String DEFAULT_ENDCARD_URL = "";
    public static final String DEFAULT_ENDCARD_MD5 = "";
    public static final String DEFAULT_IMAGE_SRC = "";
    public static final String DEFAULT_HTML_URL = "";
    public static final String DEFAULT_LANDING_PAGE = "";
    public static final String DEFAULT_DEEPLINK_URL = "";
    /**
     * The integer defaults are boxed because the fields are Integer. A null there means the value
     * is absent, and encode then leaves that tag out.
     */
    public static final Integer DEFAULT_CREATIVE_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_CLICK_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_INTERACTION_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_VIDEO_RECIPROCAL_MILLISECOND = Integer.valueOf(0);
    /**
     * Each tag number here must match the same number in decode, encode and encodedSize. If one is
     * changed in only some of those places, bytes land in the wrong field or fall into
     * unknownFields.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String video_url;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String video_md5;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String endcard_url;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String endcard_md5;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String image_src;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String html_url;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String landing_page;
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String deeplink_url;
    /**
     * UINT32 values are held in a signed Java Integer, so an unsigned value above
     * Integer.MAX_VALUE reads as negative; for example, 3000000000 decodes as -1294967296.
     */
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer creative_type;
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer click_type;
    @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer interaction_type;
    @WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer video_reciprocal_millisecond;

    /**
     * Shorthand for hand-built messages that carry no unknown fields.
     */
    public MaterialMeta(String video_url, String video_md5, String endcard_url, String endcard_md5, String image_src, String html_url, String landing_page, String deeplink_url, Integer creative_type, Integer click_type, Integer interaction_type, Integer video_reciprocal_millisecond) {
        this(video_url, video_md5, endcard_url, endcard_md5, image_src, html_url, landing_page, deeplink_url, creative_type, click_type, interaction_type, video_reciprocal_millisecond, ByteString.EMPTY);
    }

    /**
     * Stores every argument as given, with no null check and no default. unknownFields goes to the
     * superclass so that encode can write it back after the known tags.
     */
    public MaterialMeta(String video_url, String video_md5, String endcard_url, String endcard_md5, String image_src, String html_url, String landing_page, String deeplink_url, Integer creative_type, Integer click_type, Integer interaction_type, Integer video_reciprocal_millisecond, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.video_url = video_url;
        this.video_md5 = video_md5;
        this.endcard_url = endcard_url;
        this.endcard_md5 = endcard_md5;
        this.image_src = image_src;
        this.html_url = html_url;
        this.landing_page = landing_page;
        this.deeplink_url = deeplink_url;
        this.creative_type = creative_type;
        this.click_type = click_type;
        this.interaction_type = interaction_type;
        this.video_reciprocal_millisecond = video_reciprocal_millisecond;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MaterialMeta)) return false;
        MaterialMeta o = (MaterialMeta) other;
        // Unknown fields are compared first, then each field with the null-safe Internal.equals.
        // So null equals only null, and a field left null differs from one holding the default a
        // Builder would have set.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(video_url, o.video_url)
                && Internal.equals(video_md5, o.video_md5)
                && Internal.equals(endcard_url, o.endcard_url)
                && Internal.equals(endcard_md5, o.endcard_md5)
                && Internal.equals(image_src, o.image_src)
                && Internal.equals(html_url, o.html_url)
                && Internal.equals(landing_page, o.landing_page)
                && Internal.equals(deeplink_url, o.deeplink_url)
                && Internal.equals(creative_type, o.creative_type)
                && Internal.equals(click_type, o.click_type)
                && Internal.equals(interaction_type, o.interaction_type)
                && Internal.equals(video_reciprocal_millisecond, o.video_reciprocal_millisecond);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field of the Wire Message superclass, and 0 means not yet
        // computed. A message whose hash really comes out as 0 is recomputed on each call, and
        // since the fields are final it gets the same result each time.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Folds the fields in declaration order with multiplier 37, counting null as 0, so
            // swapping two values changes the hash. For example, from a start r, video_url "a"
            // (hash 97) followed by a null video_md5 gives (r*37+97)*37. Every field that equals
            // compares must be folded in here too.
            result = result * 37 + (video_url != null ? video_url.hashCode() : 0);
            result = result * 37 + (video_md5 != null ? video_md5.hashCode() : 0);
            result = result * 37 + (endcard_url != null ? endcard_url.hashCode() : 0);
            result = result * 37 + (endcard_md5 != null ? endcard_md5.hashCode() : 0);
            result = result * 37 + (image_src != null ? image_src.hashCode() : 0);
            result = result * 37 + (html_url != null ? html_url.hashCode() : 0);
            result = result * 37 + (landing_page != null ? landing_page.hashCode() : 0);
            result = result * 37 + (deeplink_url != null ? deeplink_url.hashCode() : 0);
            result = result * 37 + (creative_type != null ? creative_type.hashCode() : 0);
            result = result * 37 + (click_type != null ? click_type.hashCode() : 0);
            result = result * 37 + (interaction_type != null ? interaction_type.hashCode() : 0);
            result = result * 37 + (video_reciprocal_millisecond != null ? video_reciprocal_millisecond.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field plus the unknown fields, so build() on an untouched builder gives a
        // message equal to this one. A field skipped here would come back as its Builder default
        // after a copy.
        Builder builder = new Builder();
        builder.video_url = video_url;
        builder.video_md5 = video_md5;
        builder.endcard_url = endcard_url;
        builder.endcard_md5 = endcard_md5;
        builder.image_src = image_src;
        builder.html_url = html_url;
        builder.landing_page = landing_page;
        builder.deeplink_url = deeplink_url;
        builder.creative_type = creative_type;
        builder.click_type = click_type;
        builder.interaction_type = interaction_type;
        builder.video_reciprocal_millisecond = video_reciprocal_millisecond;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Each present field adds a leading ", ", and replace(0, 2, ...) turns the first one into
        // the class name. For example, video_url=a and click_type=2 give
        // "MaterialMeta{video_url=a, click_type=2}". With every field null the builder is empty;
        // replace then clamps to length 0 and the result is "MaterialMeta{}".
        StringBuilder builder = new StringBuilder();
        if (video_url != null) builder.append(", video_url=").append(video_url);
        if (video_md5 != null) builder.append(", video_md5=").append(video_md5);
        if (endcard_url != null) builder.append(", endcard_url=").append(endcard_url);
        if (endcard_md5 != null) builder.append(", endcard_md5=").append(endcard_md5);
        if (image_src != null) builder.append(", image_src=").append(image_src);
        if (html_url != null) builder.append(", html_url=").append(html_url);
        if (landing_page != null) builder.append(", landing_page=").append(landing_page);
        if (deeplink_url != null) builder.append(", deeplink_url=").append(deeplink_url);
        if (creative_type != null) builder.append(", creative_type=").append(creative_type);
        if (click_type != null) builder.append(", click_type=").append(click_type);
        if (interaction_type != null) builder.append(", interaction_type=").append(interaction_type);
        if (video_reciprocal_millisecond != null) builder.append(", video_reciprocal_millisecond=").append(video_reciprocal_millisecond);
        return builder.replace(0, 2, "MaterialMeta{").append('}').toString();
    }

    /**
     * Scalars start at their defaults, so a decoded message without a tag reports the default rather
     * than null; lists start empty.
     */
    public static final class Builder extends Message.Builder<MaterialMeta, Builder> {
        /**
         * The fields are public and mutable, so code may set them directly instead of through the
         * setters. build() reads them as they stand at that moment.
         */
        public String video_url = MaterialMeta.DEFAULT_VIDEO_URL;
        public String video_md5 = MaterialMeta.DEFAULT_VIDEO_MD5;
        public String endcard_url = MaterialMeta.DEFAULT_ENDCARD_URL;
        public String endcard_md5 = MaterialMeta.DEFAULT_ENDCARD_MD5;
        public String image_src = MaterialMeta.DEFAULT_IMAGE_SRC;
        public String html_url = MaterialMeta.DEFAULT_HTML_URL;
        public String landing_page = MaterialMeta.DEFAULT_LANDING_PAGE;
        public String deeplink_url = MaterialMeta.DEFAULT_DEEPLINK_URL;
        public Integer creative_type = MaterialMeta.DEFAULT_CREATIVE_TYPE;
        public Integer click_type = MaterialMeta.DEFAULT_CLICK_TYPE;
        public Integer interaction_type = MaterialMeta.DEFAULT_INTERACTION_TYPE;
        public Integer video_reciprocal_millisecond = MaterialMeta.DEFAULT_VIDEO_RECIPROCAL_MILLISECOND;

        /**
         * Setters accept null, which replaces the default and makes encode omit the tag.
         */
        public Builder video_url(String video_url) {
            this.video_url = video_url;
            return this;
        }

        public Builder video_md5(String video_md5) {
            this.video_md5 = video_md5;
            return this;
        }

        public Builder endcard_url(String endcard_url) {
            this.endcard_url = endcard_url;
            return this;
        }

        public Builder endcard_md5(String endcard_md5) {
            this.endcard_md5 = endcard_md5;
            return this;
        }

        public Builder image_src(String image_src) {
            this.image_src = image_src;
            return this;
        }

        public Builder html_url(String html_url) {
            this.html_url = html_url;
            return this;
        }

        public Builder landing_page(String landing_page) {
            this.landing_page = landing_page;
            return this;
        }

        public Builder deeplink_url(String deeplink_url) {
            this.deeplink_url = deeplink_url;
            return this;
        }

        public Builder creative_type(Integer creative_type) {
            this.creative_type = creative_type;
            return this;
        }

        public Builder click_type(Integer click_type) {
            this.click_type = click_type;
            return this;
        }

        public Builder interaction_type(Integer interaction_type) {
            this.interaction_type = interaction_type;
            return this;
        }

        public Builder video_reciprocal_millisecond(Integer video_reciprocal_millisecond) {
            this.video_reciprocal_millisecond = video_reciprocal_millisecond;
            return this;
        }

        @Override
        public MaterialMeta build() {
            // buildUnknownFields gathers whatever was added through addUnknownField or
            // addUnknownFields, such as the tags decode did not recognize.
            return new MaterialMeta(this.video_url, this.video_md5, this.endcard_url, this.endcard_md5, this.image_src, this.html_url, this.landing_page, this.deeplink_url, this.creative_type, this.click_type, this.interaction_type, this.video_reciprocal_millisecond, super.buildUnknownFields());
        }
    }

    /**
     * LENGTH_DELIMITED because a message nested in another is written as a length-prefixed run of
     * bytes, and that prefix comes from this adapter's encodedSize.
     */
    private static final class ProtoAdapter_MaterialMeta extends ProtoAdapter<MaterialMeta> {
        public ProtoAdapter_MaterialMeta() {
            super(FieldEncoding.LENGTH_DELIMITED, MaterialMeta.class);
        }

        @Override
        public MaterialMeta decode(ProtoReader reader) throws IOException {
            // Each call uses a fresh Builder, so separate decodes share no state. The token from
            // beginMessage must be handed to endMessage to close this message's bounds in the
            // reader.
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. If a tag appears twice, the
            // later value wins, because each case calls a setter that overwrites.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.video_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.video_md5(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.endcard_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.endcard_md5(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.image_src(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.html_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.landing_page(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.deeplink_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        // All four integer tags are read with UINT32, the same adapter that encode
                        // uses for them.
                        builder.creative_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 10:
                        builder.click_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 11:
                        builder.interaction_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 12:
                        builder.video_reciprocal_millisecond(ProtoAdapter.UINT32.decode(reader));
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
        public void encode(ProtoWriter writer, MaterialMeta value) throws IOException {
            // encodeWithTag writes nothing for a null value, but Builder defaults are non-null, so
            // a decoded message writes them back even when the input lacked them. For example, the
            // empty string under tag 1 costs 2 bytes (key 10, length 0), and a message decoded
            // from no bytes at all re-encodes to 24 bytes, 2 per field.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_url);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.video_md5);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.endcard_url);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.endcard_md5);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.image_src);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.html_url);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.landing_page);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.deeplink_url);
            ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.creative_type);
            ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.click_type);
            ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.interaction_type);
            ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.video_reciprocal_millisecond);
            // Unknown fields go last, after every known tag, in the byte order decode met them.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(MaterialMeta value) {
            // Must add up to exactly what encode writes, tag for tag, because a parent message
            // writes this sum as the length prefix before calling encode. For example, UINT32 tag
            // 9 holding 0 counts 1 key byte plus 1 value byte, while a value of 300 counts 1 plus
            // 2.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.video_url)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.video_md5)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.endcard_url)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.endcard_md5)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.image_src)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.html_url)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.landing_page)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.deeplink_url)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(9, value.creative_type)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(10, value.click_type)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(11, value.interaction_type)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(12, value.video_reciprocal_millisecond)
                    + value.unknownFields().size();
        }

        @Override
        public MaterialMeta redact(MaterialMeta value) {
            // None of the WireField annotations marks a field as redacted, so redacting keeps all
            // twelve fields and drops only the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
