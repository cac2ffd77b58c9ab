package com.sigmob.sdk.base.models.sigdsp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * The ads response: the request's id, an error code (0 when ads came) and the ads.
 */
public final class BidResponse extends AndroidMessage<BidResponse, BidResponse$Builder> {
    public static final ProtoAdapter<BidResponse> ADAPTER = new BidResponse$ProtoAdapter_BidResponse();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<BidResponse> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_REQUEST_ID = "";
    public static final Integer DEFAULT_ERROR_CODE = Integer.valueOf(0);
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String request_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer error_code;
    @WireField(tag = 3, adapter = "com.sigmob.sdk.base.models.sigdsp.pb.Ad#ADAPTER", label = WireField.Label.REPEATED)
    public final List<Ad> ads;

    public BidResponse(String request_id, Integer error_code, List<Ad> ads) {
        this(request_id, error_code, ads, ByteString.EMPTY);
    }

    public BidResponse(String request_id, Integer error_code, List<Ad> ads, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.request_id = request_id;
        this.error_code = error_code;
        this.ads = Internal.immutableCopyOf("ads", ads);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BidResponse)) return false;
        BidResponse o = (BidResponse) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(request_id, o.request_id)
                && Internal.equals(error_code, o.error_code)
                && ads.equals(o.ads);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
            result = result * 37 + (error_code != null ? error_code.hashCode() : 0);
            result = result * 37 + ads.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public BidResponse$Builder newBuilder() {
        BidResponse$Builder builder = new BidResponse$Builder();
        builder.request_id = request_id;
        builder.error_code = error_code;
        builder.ads = Internal.copyOf("ads", ads);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (request_id != null) builder.append(", request_id=").append(request_id);
        if (error_code != null) builder.append(", error_code=").append(error_code);
        if (!ads.isEmpty()) builder.append(", ads=").append(ads);
        return builder.replace(0, 2, "BidResponse{").append('}').toString();
    }
}
