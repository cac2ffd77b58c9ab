package com.sigmob.sdk.base.models.ssp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * endpoints, rv and splash are nested messages, and the other four fields are scalars. Tags 1 to 7
 * must match the adapter's decode cases and encode calls.
 */
public final class SdkConfig extends AndroidMessage<SdkConfig, SdkConfig$Builder> {
    public static final ProtoAdapter<SdkConfig> ADAPTER = new SdkConfig$ProtoAdapter_SdkConfig();
    /**
     * Declared after ADAPTER because static initializers run in order. Swapping these two lines
     * would hand null to a().
     */
    public static final Parcelable.Creator<SdkConfig> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    public static final Integer DEFAULT_CONFIGREFRESH = Integer.valueOf(0);
    public static final Integer DEFAULT_APPORIENTATION = Integer.valueOf(0);
    public static final Boolean DEFAULT_DISABLEUPAPPINFO = Boolean.valueOf(false);
    public static final Integer DEFAULT_REPORT_LOG = Integer.valueOf(0);
    @WireField(tag = 1, adapter = "com.sigmob.sdk.base.models.ssp.pb.CommonEndpointsConfig#ADAPTER")
    public final CommonEndpointsConfig endpoints;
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

    public SdkConfig(CommonEndpointsConfig endpoints, Integer configRefresh, Integer appOrientation, RvConfig rv, SplashConfig splash, Boolean disableUpAppInfo, Integer report_log, ByteString byteString) {
        super(ADAPTER, byteString);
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
        // Unknown fields count toward equality. report_log is checked in a separate branch, but
        // the result is still true only when all eight comparisons hold.
        if (!(unknownFields().equals(other.unknownFields()) && Internal.equals(this.endpoints, other.endpoints) && Internal.equals(this.configRefresh, other.configRefresh) && Internal.equals(this.appOrientation, other.appOrientation) && Internal.equals(this.rv, other.rv) && Internal.equals(this.splash, other.splash) && Internal.equals(this.disableUpAppInfo, other.disableUpAppInfo))) {
            z = false;
        } else if (!Internal.equals(this.report_log, other.report_log)) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // A cached 0 is treated as not yet computed, so a hash that is truly 0 is recomputed on
        // every call.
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
        // Starting from the unknown-field hash u, each step is acc * 37 + fieldHash. The field
        // order is endpoints, configRefresh, appOrientation, rv, splash, disableUpAppInfo,
        // report_log, and a null field counts as 0. Reordering the fields changes the value. With
        // every field null the result is u * 37^7, wrapping on int overflow.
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

    public SdkConfig$Builder newBuilder() {
        SdkConfig$Builder builder = new SdkConfig$Builder();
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
        // Each present field adds ", " before its name, and replacing the first two chars drops
        // that leading separator. With nothing set the buffer is empty and the result is
        // "SdkConfig{}".
        StringBuilder replace = stringBuilder.replace(0, 2, "SdkConfig{");
        replace.append('}');
        return replace.toString();
    }
}
