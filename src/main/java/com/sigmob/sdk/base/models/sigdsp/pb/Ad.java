package com.sigmob.sdk.base.models.sigdsp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * One ad of an ads response, as a BaseAdUnit holds it: the placement it answers, its source channel
 * ("1000" files are MD5-checked, "2000" clicks go through a conversion request), its creative id,
 * its material and its tracking URLs.
 */
public final class Ad extends AndroidMessage<Ad, Ad$Builder> {
    public static final ProtoAdapter<Ad> ADAPTER = new Ad$ProtoAdapter_Ad();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<Ad> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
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
    @WireField(tag = 6, adapter = "com.sigmob.sdk.base.models.sigdsp.pb.Tracking#ADAPTER", label = WireField.Label.REPEATED)
    public final List<Tracking> ad_tracking;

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
        this.ad_tracking = Internal.immutableCopyOf("ad_tracking", ad_tracking);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Ad)) return false;
        Ad o = (Ad) other;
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
    public Ad$Builder newBuilder() {
        Ad$Builder builder = new Ad$Builder();
        builder.adslot_id = adslot_id;
        builder.ad_source_channel = ad_source_channel;
        builder.crid = crid;
        builder.forbiden_parse_landingpage = forbiden_parse_landingpage;
        builder.material = material;
        builder.ad_tracking = Internal.copyOf("ad_tracking", ad_tracking);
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
        return builder.replace(0, 2, "Ad{").append('}').toString();
    }
}
