/*
 * Holds an eight-field protobuf message (seven strings and one nested Geo) and converts it to and
 * from the wire format through the Wire library. The nested ProtoAdapter drives decoding,
 * encoding, size calculation and redaction, while Builder collects field values that decoding or
 * callers set one at a time before build() freezes them into an immutable instance. Tags not
 * recognised during decoding are kept as unknown fields, written back after the known fields on
 * encode, and counted in equals and hashCode. The Parcelable CREATOR reuses the same adapter, so a
 * parcel carries the protobuf encoding.
 */
package com.sigmob.sdk.base.models.ssp.pb;

import android.os.Parcelable;

import com.sigmob.sdk.base.models.sigdsp.pb.Geo;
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

public final class SdkConfigRequest extends AndroidMessage<SdkConfigRequest, SdkConfigRequest.Builder> {
  /**
   * Single shared adapter; the superclass constructor, CREATOR and every nested Geo reference rely
   * on this static instance.
   */
  public static final ProtoAdapter<SdkConfigRequest> ADAPTER = new ProtoAdapter_SdkConfigRequest();

  public static final Parcelable.Creator<SdkConfigRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_LANGUAGE = "";

  public static final String DEFAULT_IDFA = "";

  public static final String DEFAULT_IDFV = "";

  public static final String DEFAULT_COUNTRY = "";

  public static final String DEFAULT_ANDROID_ID = "";

  public static final String DEFAULT_IMEI = "";

  public static final String DEFAULT_GAID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String language;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idfa;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idfv;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String country;

  @WireField(
      tag = 5,
      adapter = "com.sigmob.sdk.base.models.sigdsp.pb.Geo#ADAPTER"
  )
  public final Geo geo;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String android_id;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String imei;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gaid;

  /**
   * Convenience constructor for callers without unknown fields; it passes ByteString.EMPTY so the
   * message carries no extra bytes.
   */
  public SdkConfigRequest(String language, String idfa, String idfv, String country, Geo geo,
      String android_id, String imei, String gaid) {
    this(language, idfa, idfv, country, geo, android_id, imei, gaid, ByteString.EMPTY);
  }

  /**
   * Any field may be null, meaning absent; no value is validated or replaced with a default here.
   */
  public SdkConfigRequest(String language, String idfa, String idfv, String country, Geo geo,
      String android_id, String imei, String gaid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.language = language;
    this.idfa = idfa;
    this.idfv = idfv;
    this.country = country;
    this.geo = geo;
    this.android_id = android_id;
    this.imei = imei;
    this.gaid = gaid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.language = language;
    builder.idfa = idfa;
    builder.idfv = idfv;
    builder.country = country;
    builder.geo = geo;
    builder.android_id = android_id;
    builder.imei = imei;
    builder.gaid = gaid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SdkConfigRequest)) return false;
    SdkConfigRequest o = (SdkConfigRequest) other;
    // Unknown fields take part in the comparison, so two messages with identical known fields but
    // different unrecognised bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(language, o.language)
        && Internal.equals(idfa, o.idfa)
        && Internal.equals(idfv, o.idfv)
        && Internal.equals(country, o.country)
        && Internal.equals(geo, o.geo)
        && Internal.equals(android_id, o.android_id)
        && Internal.equals(imei, o.imei)
        && Internal.equals(gaid, o.gaid);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a message
    // whose real hash is 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, counting null as 0, so the
      // fields' order changes the result.
      result = result * 37 + (language != null ? language.hashCode() : 0);
      result = result * 37 + (idfa != null ? idfa.hashCode() : 0);
      result = result * 37 + (idfv != null ? idfv.hashCode() : 0);
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + (geo != null ? geo.hashCode() : 0);
      result = result * 37 + (android_id != null ? android_id.hashCode() : 0);
      result = result * 37 + (imei != null ? imei.hashCode() : 0);
      result = result * 37 + (gaid != null ? gaid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are appended, each prefixed with a separator.
    StringBuilder builder = new StringBuilder();
    if (language != null) builder.append(", language=").append(language);
    if (idfa != null) builder.append(", idfa=").append(idfa);
    if (idfv != null) builder.append(", idfv=").append(idfv);
    if (country != null) builder.append(", country=").append(country);
    if (geo != null) builder.append(", geo=").append(geo);
    if (android_id != null) builder.append(", android_id=").append(android_id);
    if (imei != null) builder.append(", imei=").append(imei);
    if (gaid != null) builder.append(", gaid=").append(gaid);
    // The first two characters, the leading separator, are overwritten; for example, with only
    // language "en" set, the text becomes SdkConfigRequest{language=en}, and with no fields set
    // the empty builder becomes SdkConfigRequest{}.
    return builder.replace(0, 2, "SdkConfigRequest{").append('}').toString();
  }

  /**
   * Mutable holder with public fields and chainable setters; decode fills it tag by tag, and
   * build() makes no check that any field is set.
   */
  public static final class Builder extends Message.Builder<SdkConfigRequest, Builder> {
    public String android_id;
    public String country;
    public String gaid;
    public Geo geo;
    public String idfa;
    public String idfv;
    public String imei;
    public String language;

    public Builder() {
    }

    public Builder android_id(String android_id) {
      this.android_id = android_id;
      return this;
    }

    @Override
    public SdkConfigRequest build() {
      // Hands over the accumulated unknown fields as well, so values kept during decoding survive
      // into the built message.
      return new SdkConfigRequest(this.language, this.idfa, this.idfv, this.country, this.geo, this.android_id, this.imei, this.gaid, super.buildUnknownFields());
    }

    public Builder country(String country) {
      this.country = country;
      return this;
    }

    public Builder gaid(String gaid) {
      this.gaid = gaid;
      return this;
    }

    public Builder geo(Geo geo) {
      this.geo = geo;
      return this;
    }

    public Builder idfa(String idfa) {
      this.idfa = idfa;
      return this;
    }

    public Builder idfv(String idfv) {
      this.idfv = idfv;
      return this;
    }

    public Builder imei(String imei) {
      this.imei = imei;
      return this;
    }

    public Builder language(String language) {
      this.language = language;
      return this;
    }
  }

  private static final class ProtoAdapter_SdkConfigRequest extends ProtoAdapter<SdkConfigRequest> {
    public ProtoAdapter_SdkConfigRequest() {
      // LENGTH_DELIMITED is the wire type used when this message is embedded as a field of another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, SdkConfigRequest.class);
    }

    @Override
    public SdkConfigRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage so the reader can confirm
      // the whole message was consumed.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; a tag seen twice keeps the last value,
      // because each setter overwrites, and this includes geo, which is replaced rather than
      // merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.language(STRING.decode(reader)); break;
          case 2: builder.idfa(STRING.decode(reader)); break;
          case 3: builder.idfv(STRING.decode(reader)); break;
          case 4: builder.country(STRING.decode(reader)); break;
          case 5: builder.geo(Geo.ADAPTER.decode(reader)); break;
          case 6: builder.android_id(STRING.decode(reader)); break;
          case 7: builder.imei(STRING.decode(reader)); break;
          case 8: builder.gaid(STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read as a raw value with its own wire encoding and stored, so
            // it can be written back unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, SdkConfigRequest request) throws IOException {
      // Wire's encodeWithTag writes nothing for a null value, so absent fields take no bytes;
      // fields go out in tag order 1 to 8.
      STRING.encodeWithTag(writer, 1, request.language);
      STRING.encodeWithTag(writer, 2, request.idfa);
      STRING.encodeWithTag(writer, 3, request.idfv);
      STRING.encodeWithTag(writer, 4, request.country);
      Geo.ADAPTER.encodeWithTag(writer, 5, request.geo);
      STRING.encodeWithTag(writer, 6, request.android_id);
      STRING.encodeWithTag(writer, 7, request.imei);
      STRING.encodeWithTag(writer, 8, request.gaid);
      // Unknown fields are appended as raw bytes after all known fields.
      writer.writeBytes(request.unknownFields());
    }

    public int encodedSize(SdkConfigRequest request) {
      // Must sum the same pieces that encode writes, since the writer relies on this size for the
      // length prefix of an embedded message.
      return STRING.encodedSizeWithTag(1, request.language) + STRING.encodedSizeWithTag(2, request.idfa) + STRING.encodedSizeWithTag(3, request.idfv) + STRING.encodedSizeWithTag(4, request.country) + Geo.ADAPTER.encodedSizeWithTag(5, request.geo) + STRING.encodedSizeWithTag(6, request.android_id) + STRING.encodedSizeWithTag(7, request.imei) + STRING.encodedSizeWithTag(8, request.gaid) + request.unknownFields().size();
    }

    public SdkConfigRequest redact(SdkConfigRequest request) {
      // Starts from a full copy; none of the string fields is marked for redaction, so they are
      // kept as they are.
      Builder builder = request.newBuilder();
      if(builder.geo != null) {
        // Only the nested Geo is passed through its own adapter's redact.
        builder.geo = Geo.ADAPTER.redact(builder.geo);
      }

      // Unknown fields are dropped, since their contents cannot be inspected for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
