package com.sigmob.sdk.base.models.ssp.pb;

import com.sigmob.sdk.base.models.sigdsp.pb.Geo;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

final class SdkConfigRequest$ProtoAdapter_SdkConfigRequest extends ProtoAdapter<SdkConfigRequest> {
   public SdkConfigRequest$ProtoAdapter_SdkConfigRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SdkConfigRequest.class);
   }

   @Override
   public SdkConfigRequest decode(ProtoReader reader) throws IOException {
      SdkConfigRequest$Builder builder = new SdkConfigRequest$Builder();
      long token = reader.beginMessage();
      // Reads tags until -1. Each case must consume exactly its own value, or every later tag is
      // misread. If a tag repeats, the last value wins because the setter overwrites.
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
            // Unrecognised tags are kept as unknown fields, so encoding the result writes them
            // back out.
            default: {
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
         }
      }
      // The token taken before the loop is passed back after it. The two calls pair up and must
      // stay around the loop.
      reader.endMessage(token);
      return builder.build();
   }

   @Override
   public void encode(ProtoWriter writer, SdkConfigRequest request) throws IOException {
      STRING.encodeWithTag(writer, 1, request.language);
      STRING.encodeWithTag(writer, 2, request.idfa);
      STRING.encodeWithTag(writer, 3, request.idfv);
      STRING.encodeWithTag(writer, 4, request.country);
      Geo.ADAPTER.encodeWithTag(writer, 5, request.geo);
      STRING.encodeWithTag(writer, 6, request.android_id);
      STRING.encodeWithTag(writer, 7, request.imei);
      STRING.encodeWithTag(writer, 8, request.gaid);
      writer.writeBytes(request.unknownFields());
   }

   /**
    * Must add up exactly what encode writes, including unknown fields. A field added to one method
    * must be added to the other.
    */
   public int encodedSize(SdkConfigRequest request) {
      return STRING.encodedSizeWithTag(1, request.language) + STRING.encodedSizeWithTag(2, request.idfa) + STRING.encodedSizeWithTag(3, request.idfv) + STRING.encodedSizeWithTag(4, request.country) + Geo.ADAPTER.encodedSizeWithTag(5, request.geo) + STRING.encodedSizeWithTag(6, request.android_id) + STRING.encodedSizeWithTag(7, request.imei) + STRING.encodedSizeWithTag(8, request.gaid) + request.unknownFields().size();
   }

   /**
    * Only geo is redacted, through its own adapter, and a null geo is left as is. All string
    * fields are copied unchanged, and unknown fields are dropped.
    */
   public SdkConfigRequest redact(SdkConfigRequest request) {
      SdkConfigRequest$Builder builder = request.newBuilder();
      if(builder.geo != null) {
         builder.geo = Geo.ADAPTER.redact(builder.geo);
      }

      builder.clearUnknownFields();
      return builder.build();
   }
}
