/*
 * Models the ads response as an immutable protobuf message: a request id string, a uint32 error
 * code and a repeated list of Ad messages. ProtoAdapter_BidResponse decodes the three tags into a
 * Builder, handing each tag-3 entry to Ad.ADAPTER, and build turns the builder into the immutable
 * message. Encoding runs the other way, in tag order 1, 2, 3, followed by any unknown fields kept
 * from decoding. Redaction reaches down into each Ad and from there into its MaterialMeta and
 * Tracking entries.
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
 * The ads response: the request's id, an error code (0 when ads came) and the ads.
 */
public final class BidResponse extends AndroidMessage<BidResponse, BidResponse.Builder> {
    public static final ProtoAdapter<BidResponse> ADAPTER = new ProtoAdapter_BidResponse();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<BidResponse> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_REQUEST_ID = "";
    /**
     * A response without tag 2 decodes with error_code 0, the same value as an explicit 0, so the
     * two cases cannot be told apart.
     */
    public static final Integer DEFAULT_ERROR_CODE = Integer.valueOf(0);
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String request_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer error_code;
    /**
     * One Ad per tag-3 occurrence. equals, hashCode and toString call it without a null check.
     */
    @WireField(tag = 3, adapter = "com.sigmob.sdk.base.models.sigdsp.pb.Ad#ADAPTER", label = WireField.Label.REPEATED)
    public final List<Ad> ads;

    public BidResponse(String request_id, Integer error_code, List<Ad> ads) {
        this(request_id, error_code, ads, ByteString.EMPTY);
    }

    public BidResponse(String request_id, Integer error_code, List<Ad> ads, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.request_id = request_id;
        this.error_code = error_code;
        // Kept as an immutable copy, so changes to the builder's list after build do not reach the
        // response.
        this.ads = Internal.immutableCopyOf("ads", ads);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BidResponse)) return false;
        BidResponse o = (BidResponse) other;
        // Unknown fields count too. The ads are compared in order through Ad.equals, which in turn
        // compares material and tracking.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(request_id, o.request_id)
                && Internal.equals(error_code, o.error_code)
                && ads.equals(o.ads);
    }

    @Override
    public int hashCode() {
        // Cached in the base's hashCode field once it is non-zero. Otherwise the value starts from
        // the unknown fields' hash, then for request_id and error_code in turn is multiplied by 37
        // and that field's hash added (0 for null), then multiplied by 37 again and the ads list's
        // hash added.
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
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.request_id = request_id;
        builder.error_code = error_code;
        // A mutable copy for the builder; the response itself keeps its immutable list.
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
        // Example: request_id "r1", error_code 0 and no ads give ", request_id=r1, error_code=0",
        // which becomes "BidResponse{request_id=r1, error_code=0}". The empty ads list is left
        // out.
        return builder.replace(0, 2, "BidResponse{").append('}').toString();
    }

    /**
     * Scalars start at their defaults, so a decoded message without a tag reports the default rather
     * than null; lists start empty.
     */
    public static final class Builder extends Message.Builder<BidResponse, Builder> {
        public String request_id = BidResponse.DEFAULT_REQUEST_ID;
        public Integer error_code = BidResponse.DEFAULT_ERROR_CODE;
        public List<Ad> ads = Internal.newMutableList();

        public Builder request_id(String request_id) {
            this.request_id = request_id;
            return this;
        }

        public Builder error_code(Integer error_code) {
            this.error_code = error_code;
            return this;
        }

        public Builder ads(List<Ad> ads) {
            // Null elements are rejected here; the list is then held by reference until build
            // copies it.
            Internal.checkElementsNotNull(ads);
            this.ads = ads;
            return this;
        }

        @Override
        public BidResponse build() {
            return new BidResponse(this.request_id, this.error_code, this.ads, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_BidResponse extends ProtoAdapter<BidResponse> {
        public ProtoAdapter_BidResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, BidResponse.class);
        }

        @Override
        public BidResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.request_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // A repeated tag 2 overwrites the earlier value, so the last one wins.
                        builder.error_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 3:
                        // Each tag-3 entry is decoded as a whole Ad by Ad.ADAPTER and appended, so
                        // the list keeps wire order.
                        builder.ads.add(Ad.ADAPTER.decode(reader));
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
        public void encode(ProtoWriter writer, BidResponse value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.error_code);
            // Each Ad goes out as its own tag-3 entry, prefixed with the length that
            // Ad.ADAPTER.encodedSize gives.
            Ad.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.ads);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(BidResponse value) {
            // Must equal the bytes encode writes, with the same tags in the same order.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.error_code)
                    + Ad.ADAPTER.asRepeated().encodedSizeWithTag(3, value.ads)
                    + value.unknownFields().size();
        }

        @Override
        public BidResponse redact(BidResponse value) {
            Builder builder = value.newBuilder();
            // Each Ad is redacted by Ad.ADAPTER, which redacts its material and tracking and
            // clears that Ad's unknown fields. request_id and error_code stay.
            Internal.redactElements(builder.ads, Ad.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
