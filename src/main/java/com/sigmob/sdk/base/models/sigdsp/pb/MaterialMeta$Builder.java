package com.sigmob.sdk.base.models.sigdsp.pb;

import com.squareup.wire.Message;

/**
 * Scalars start at their defaults, so a decoded message without a tag reports the default rather
 * than null; lists start empty.
 */
public final class MaterialMeta$Builder extends Message.Builder<MaterialMeta, MaterialMeta$Builder> {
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

    public MaterialMeta$Builder video_url(String video_url) {
        this.video_url = video_url;
        return this;
    }

    public MaterialMeta$Builder video_md5(String video_md5) {
        this.video_md5 = video_md5;
        return this;
    }

    public MaterialMeta$Builder endcard_url(String endcard_url) {
        this.endcard_url = endcard_url;
        return this;
    }

    public MaterialMeta$Builder endcard_md5(String endcard_md5) {
        this.endcard_md5 = endcard_md5;
        return this;
    }

    public MaterialMeta$Builder image_src(String image_src) {
        this.image_src = image_src;
        return this;
    }

    public MaterialMeta$Builder html_url(String html_url) {
        this.html_url = html_url;
        return this;
    }

    public MaterialMeta$Builder landing_page(String landing_page) {
        this.landing_page = landing_page;
        return this;
    }

    public MaterialMeta$Builder deeplink_url(String deeplink_url) {
        this.deeplink_url = deeplink_url;
        return this;
    }

    public MaterialMeta$Builder creative_type(Integer creative_type) {
        this.creative_type = creative_type;
        return this;
    }

    public MaterialMeta$Builder click_type(Integer click_type) {
        this.click_type = click_type;
        return this;
    }

    public MaterialMeta$Builder interaction_type(Integer interaction_type) {
        this.interaction_type = interaction_type;
        return this;
    }

    public MaterialMeta$Builder video_reciprocal_millisecond(Integer video_reciprocal_millisecond) {
        this.video_reciprocal_millisecond = video_reciprocal_millisecond;
        return this;
    }

    @Override
    public MaterialMeta build() {
        return new MaterialMeta(this.video_url, this.video_md5, this.endcard_url, this.endcard_md5, this.image_src, this.html_url, this.landing_page, this.deeplink_url, this.creative_type, this.click_type, this.interaction_type, this.video_reciprocal_millisecond, super.buildUnknownFields());
    }
}
