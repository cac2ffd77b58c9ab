package com.sigmob.sdk.base.models.sigdsp.pb;

import android.os.Parcelable;

import com.sigmob.wire.AndroidMessage;
import com.sigmob.wire.a.b;
import com.sigmob.wire.ac;
import com.sigmob.wire.ad;
import com.sigmob.wire.b.g;
import com.sigmob.wire.r;

import java.util.List;

/**
 * One ad of an ads response, as a BaseAdUnit holds it: the placement it answers, its source channel
 * ("1000" files are MD5-checked, "2000" clicks go through a conversion request), its creative id,
 * its material and its tracking URLs.
 */
public final class Ad extends AndroidMessage<Ad, Ad$Builder> {
    public static final r<Ad> ADAPTER = new Ad$ProtoAdapter_Ad();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<Ad> CREATOR = a(ADAPTER);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_ADSLOT_ID = "";
    public static final String DEFAULT_AD_SOURCE_CHANNEL = "";
    public static final String DEFAULT_CRID = "";
    public static final Boolean DEFAULT_FORBIDEN_PARSE_LANDINGPAGE = Boolean.valueOf(false);
    @ac(a = 1, c = "com.squareup.wire.ProtoAdapter#STRING")
    public final String adslot_id;
    @ac(a = 2, c = "com.squareup.wire.ProtoAdapter#STRING")
    public final String ad_source_channel;
    @ac(a = 3, c = "com.squareup.wire.ProtoAdapter#STRING")
    public final String crid;
    @ac(a = 4, c = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean forbiden_parse_landingpage;
    @ac(a = 5, c = "com.sigmob.sdk.base.models.sigdsp.pb.MaterialMeta#ADAPTER")
    public final MaterialMeta material;
    @ac(a = 6, c = "com.sigmob.sdk.base.models.sigdsp.pb.Tracking#ADAPTER", d = ad.REPEATED)
    public final List<Tracking> ad_tracking;

    public Ad(String adslot_id, String ad_source_channel, String crid, Boolean forbiden_parse_landingpage, MaterialMeta material, List<Tracking> ad_tracking) {
        this(adslot_id, ad_source_channel, crid, forbiden_parse_landingpage, material, ad_tracking, g.b);
    }

    public Ad(String adslot_id, String ad_source_channel, String crid, Boolean forbiden_parse_landingpage, MaterialMeta material, List<Tracking> ad_tracking, g unknownFields) {
        super(ADAPTER, unknownFields);
        this.adslot_id = adslot_id;
        this.ad_source_channel = ad_source_channel;
        this.crid = crid;
        this.forbiden_parse_landingpage = forbiden_parse_landingpage;
        this.material = material;
        this.ad_tracking = b.b("ad_tracking", ad_tracking);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Ad)) return false;
        Ad o = (Ad) other;
        return unknownFields().equals(o.unknownFields())
                && b.a(adslot_id, o.adslot_id)
                && b.a(ad_source_channel, o.ad_source_channel)
                && b.a(crid, o.crid)
                && b.a(forbiden_parse_landingpage, o.forbiden_parse_landingpage)
                && b.a(material, o.material)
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
        builder.ad_tracking = b.a("ad_tracking", ad_tracking);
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
