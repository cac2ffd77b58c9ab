package com.sigmob.sdk.base.models.sigdsp.pb;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

/**
 * Scalars start at their defaults, so a decoded message without a tag reports the default rather
 * than null; lists start empty.
 */
public final class Ad$Builder extends Message.Builder<Ad, Ad$Builder> {
    public String adslot_id = Ad.DEFAULT_ADSLOT_ID;
    public String ad_source_channel = Ad.DEFAULT_AD_SOURCE_CHANNEL;
    public String crid = Ad.DEFAULT_CRID;
    public Boolean forbiden_parse_landingpage = Ad.DEFAULT_FORBIDEN_PARSE_LANDINGPAGE;
    public MaterialMeta material;
    public List<Tracking> ad_tracking = Internal.newMutableList();

    public Ad$Builder adslot_id(String adslot_id) {
        this.adslot_id = adslot_id;
        return this;
    }

    public Ad$Builder ad_source_channel(String ad_source_channel) {
        this.ad_source_channel = ad_source_channel;
        return this;
    }

    public Ad$Builder crid(String crid) {
        this.crid = crid;
        return this;
    }

    public Ad$Builder forbiden_parse_landingpage(Boolean forbiden_parse_landingpage) {
        this.forbiden_parse_landingpage = forbiden_parse_landingpage;
        return this;
    }

    public Ad$Builder material(MaterialMeta material) {
        this.material = material;
        return this;
    }

    public Ad$Builder ad_tracking(List<Tracking> ad_tracking) {
        Internal.checkElementsNotNull(ad_tracking);
        this.ad_tracking = ad_tracking;
        return this;
    }

    @Override
    public Ad build() {
        return new Ad(this.adslot_id, this.ad_source_channel, this.crid, this.forbiden_parse_landingpage, this.material, this.ad_tracking, super.buildUnknownFields());
    }
}
