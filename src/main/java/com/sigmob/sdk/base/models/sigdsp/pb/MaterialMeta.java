package com.sigmob.sdk.base.models.sigdsp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * The creative of an ad: its video and end card files with their MD5, the splash image, the
 * end card's URL or archive, where a click leads (landing page, deep link) and how the creative
 * shows and is clicked (creative_type, click_type, interaction_type).
 */
public final class MaterialMeta extends AndroidMessage<MaterialMeta, MaterialMeta$Builder> {
    public static final ProtoAdapter<MaterialMeta> ADAPTER = new MaterialMeta$ProtoAdapter_MaterialMeta();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<MaterialMeta> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_VIDEO_URL = "";
    public static final String DEFAULT_VIDEO_MD5 = "";
    public static final String DEFAULT_ENDCARD_URL = "";
    public static final String DEFAULT_ENDCARD_MD5 = "";
    public static final String DEFAULT_IMAGE_SRC = "";
    public static final String DEFAULT_HTML_URL = "";
    public static final String DEFAULT_LANDING_PAGE = "";
    public static final String DEFAULT_DEEPLINK_URL = "";
    public static final Integer DEFAULT_CREATIVE_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_CLICK_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_INTERACTION_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_VIDEO_RECIPROCAL_MILLISECOND = Integer.valueOf(0);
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
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer creative_type;
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer click_type;
    @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer interaction_type;
    @WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer video_reciprocal_millisecond;

    public MaterialMeta(String video_url, String video_md5, String endcard_url, String endcard_md5, String image_src, String html_url, String landing_page, String deeplink_url, Integer creative_type, Integer click_type, Integer interaction_type, Integer video_reciprocal_millisecond) {
        this(video_url, video_md5, endcard_url, endcard_md5, image_src, html_url, landing_page, deeplink_url, creative_type, click_type, interaction_type, video_reciprocal_millisecond, ByteString.EMPTY);
    }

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
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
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
    public MaterialMeta$Builder newBuilder() {
        MaterialMeta$Builder builder = new MaterialMeta$Builder();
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
}
