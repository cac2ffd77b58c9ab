/*
 * Holds one decoded ad as an immutable protobuf message and converts it to and from the wire
 * through the nested ProtoAdapter_Ad. Decoding fills a Builder tag by tag and then calls build,
 * which passes the builder's values to the full constructor. newBuilder goes the other way, so a
 * copy can be edited and rebuilt. The nested MaterialMeta and the repeated Tracking entries are
 * handed to their own adapters, and BidResponse reaches this class through ADAPTER when it decodes
 * its ads list. Tag numbers must agree across the WireField annotations, decode, encode and
 * encodedSize.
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

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * One ad of an ads response, as a BaseAdUnit holds it: the placement it answers, its source channel
 * ("1000" files are MD5-checked, "2000" clicks go through a conversion request), its creative id,
 * its material and its tracking URLs.
 */
public final class Ad extends AndroidMessage<Ad, Ad.Builder> {
    /**
     * The one adapter behind every Ad. The full constructor hands it to the superclass, and
     * BidResponse decodes each element of its ads list with it.
     */
    public static final ProtoAdapter<Ad> ADAPTER = new ProtoAdapter_Ad();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<Ad> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    /**
     * Only the Builder starts from these defaults. The constructors never apply them, so an Ad
     * constructed directly with nulls keeps the nulls.
     */
    public static final String DEFAULT_ADSLOT_ID = "";
    public static final String DEFAULT_AD_SOURCE_CHANNEL = "";
    public static final String DEFAULT_CRID = "";
    public static final Boolean DEFAULT_FORBIDEN_PARSE_LANDINGPAGE = Boolean.valueOf(false);
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String adslot_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String ad_source_channel;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String crid;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean forbiden_parse_landingpage;
    @WireField(tag = 5, adapter = "com.sigmob.sdk.base.models.sigdsp.pb.MaterialMeta#ADAPTER")
    public final MaterialMeta material;
    /**
     * Repeated tag 6: each occurrence on the wire is one Tracking. equals, hashCode and toString
     * call it without a null check.
     */
    @WireField(tag = 6, adapter = "com.sigmob.sdk.base.models.sigdsp.pb.Tracking#ADAPTER", label = WireField.Label.REPEATED)
    public final List<Tracking> ad_tracking;

    /**
     * Form with no unknown fields, for Ads made in code rather than decoded.
     */
    public Ad(String adslot_id, String ad_source_channel, String crid, Boolean forbiden_parse_landingpage, MaterialMeta material, List<Tracking> ad_tracking) {
        this(adslot_id, ad_source_channel, crid, forbiden_parse_landingpage, material, ad_tracking, ByteString.EMPTY);
    }

    public Ad(String adslot_id, String ad_source_channel, String crid, Boolean forbiden_parse_landingpage, MaterialMeta material, List<Tracking> ad_tracking, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.adslot_id = adslot_id;
        this.ad_source_channel = ad_source_channel;
        this.crid = crid;
        this.forbiden_parse_landingpage = forbiden_parse_landingpage;
        this.material = material;
        // Kept as an immutable copy, so neither the caller's list nor a builder's list can change
        // this Ad afterwards.
        this.ad_tracking = Internal.immutableCopyOf("ad_tracking", ad_tracking);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Ad)) return false;
        Ad o = (Ad) other;
        // Unknown fields count too, so two Ads with equal known fields but different unrecognised
        // tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(adslot_id, o.adslot_id)
                && Internal.equals(ad_source_channel, o.ad_source_channel)
                && Internal.equals(crid, o.crid)
                && Internal.equals(forbiden_parse_landingpage, o.forbiden_parse_landingpage)
                && Internal.equals(material, o.material)
                && ad_tracking.equals(o.ad_tracking);
    }

    @Override
    public int hashCode() {
        // Cached in the base class's hashCode field, where 0 means not yet computed, so a hash
        // that really comes out as 0 is recomputed on each call. Each field folds in as result*37
        // plus its own hash, and a null field adds 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (adslot_id != null ? adslot_id.hashCode() : 0);
            result = result * 37 + (ad_source_channel != null ? ad_source_channel.hashCode() : 0);
            result = result * 37 + (crid != null ? crid.hashCode() : 0);
            result = result * 37 + (forbiden_parse_landingpage != null ? forbiden_parse_landingpage.hashCode() : 0);
            result = result * 37 + (material != null ? material.hashCode() : 0);
            result = result * 37 + ad_tracking.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.adslot_id = adslot_id;
        builder.ad_source_channel = ad_source_channel;
        builder.crid = crid;
        builder.forbiden_parse_landingpage = forbiden_parse_landingpage;
        builder.material = material;
        // The builder gets a mutable copy of the tracking list, so adding to it leaves this Ad
        // untouched.
        builder.ad_tracking = Internal.copyOf("ad_tracking", ad_tracking);
        // Carried over so that build keeps the tags this class did not recognise.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (adslot_id != null) builder.append(", adslot_id=").append(adslot_id);
        if (ad_source_channel != null) builder.append(", ad_source_channel=").append(ad_source_channel);
        if (crid != null) builder.append(", crid=").append(crid);
        if (forbiden_parse_landingpage != null) builder.append(", forbiden_parse_landingpage=").append(forbiden_parse_landingpage);
        if (material != null) builder.append(", material=").append(material);
        if (!ad_tracking.isEmpty()) builder.append(", ad_tracking=").append(ad_tracking);
        // Each present field appends with a leading ", ", and replace swaps the first two
        // characters for "Ad{". Example: with only crid "c7" set and an empty list, the buffer is
        // ", crid=c7", which becomes "Ad{crid=c7}". With nothing set the buffer is empty; replace
        // clamps its end to the length, and the result is "Ad{}".
        return builder.replace(0, 2, "Ad{").append('}').toString();
    }

    /**
     * Scalars start at their defaults, so a decoded message without a tag reports the default rather
     * than null; lists start empty.
     */
    public static final class Builder extends Message.Builder<Ad, Builder> {
        public String adslot_id = Ad.DEFAULT_ADSLOT_ID;
        public String ad_source_channel = Ad.DEFAULT_AD_SOURCE_CHANNEL;
        public String crid = Ad.DEFAULT_CRID;
        public Boolean forbiden_parse_landingpage = Ad.DEFAULT_FORBIDEN_PARSE_LANDINGPAGE;
        /**
         * No default: material stays null unless tag 5 is read or the setter is called.
         */
        public MaterialMeta material;
        public List<Tracking> ad_tracking = Internal.newMutableList();

        public Builder adslot_id(String adslot_id) {
            this.adslot_id = adslot_id;
            return this;
        }

        public Builder ad_source_channel(String ad_source_channel) {
            this.ad_source_channel = ad_source_channel;
            return this;
        }

        public Builder crid(String crid) {
            this.crid = crid;
            return this;
        }

        public Builder forbiden_parse_landingpage(Boolean forbiden_parse_landingpage) {
            this.forbiden_parse_landingpage = forbiden_parse_landingpage;
            return this;
        }

        public Builder material(MaterialMeta material) {
            this.material = material;
            return this;
        }

        public Builder ad_tracking(List<Tracking> ad_tracking) {
            // Null elements are rejected here. The list itself is kept by reference until build
            // copies it, so changes made to it before build still show in the Ad.
            Internal.checkElementsNotNull(ad_tracking);
            this.ad_tracking = ad_tracking;
            return this;
        }

        @Override
        public Ad build() {
            // buildUnknownFields turns the unknown fields gathered by addUnknownField(s) into the
            // bytes the message keeps.
            return new Ad(this.adslot_id, this.ad_source_channel, this.crid, this.forbiden_parse_landingpage, this.material, this.ad_tracking, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Ad extends ProtoAdapter<Ad> {
        public ProtoAdapter_Ad() {
            // LENGTH_DELIMITED because an Ad nested in another message is written as a length
            // prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, Ad.class);
        }

        @Override
        public Ad decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // nextTag returns -1 once this message's bytes are used up, which ends the loop.
            // endMessage must be given the token that beginMessage returned.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A scalar tag seen twice keeps the last value, since each case just calls the
                    // setter again.
                    case 1:
                        builder.adslot_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.ad_source_channel(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.crid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.forbiden_parse_landingpage(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 5:
                        // A second tag 5 replaces the earlier MaterialMeta rather than merging
                        // into it.
                        builder.material(MaterialMeta.ADAPTER.decode(reader));
                        break;
                    case 6:
                        // Adds straight to the builder's list, one Tracking per tag-6 occurrence,
                        // in wire order.
                        builder.ad_tracking.add(Tracking.ADAPTER.decode(reader));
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
        public void encode(ProtoWriter writer, Ad value) throws IOException {
            // encodeWithTag writes nothing for a null value, so null fields are absent from the
            // output. The Builder defaults are non-null, so they are written.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.adslot_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ad_source_channel);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.crid);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.forbiden_parse_landingpage);
            MaterialMeta.ADAPTER.encodeWithTag(writer, 5, value.material);
            Tracking.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.ad_tracking);
            // Unknown fields go last, already in wire form, which keeps the tags decode did not
            // recognise.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(Ad value) {
            // Must add up to exactly what encode writes. A parent writes this size as the length
            // prefix of the nested Ad, so a mismatch garbles everything after it.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.adslot_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ad_source_channel)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.crid)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.forbiden_parse_landingpage)
                    + MaterialMeta.ADAPTER.encodedSizeWithTag(5, value.material)
                    + Tracking.ADAPTER.asRepeated().encodedSizeWithTag(6, value.ad_tracking)
                    + value.unknownFields().size();
        }

        @Override
        public Ad redact(Ad value) {
            // No field is marked redacted, so the scalars stay. Only the nested messages pass
            // through their own redact, and the unknown fields are dropped.
            Builder builder = value.newBuilder();
            if (builder.material != null) builder.material = MaterialMeta.ADAPTER.redact(builder.material);
            Internal.redactElements(builder.ad_tracking, Tracking.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
