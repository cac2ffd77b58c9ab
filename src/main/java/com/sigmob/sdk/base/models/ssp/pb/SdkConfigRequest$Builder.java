package com.sigmob.sdk.base.models.ssp.pb;

import com.sigmob.sdk.base.models.sigdsp.pb.Geo;
import com.squareup.wire.Message;

/**
 * Mutable builder with public fields and no checks. Unset fields build as null, and each setter
 * returns this for chaining.
 */
public final class SdkConfigRequest$Builder extends Message.Builder<SdkConfigRequest, SdkConfigRequest$Builder> {
   public String android_id;
   public String country;
   public String gaid;
   public Geo geo;
   public String idfa;
   public String idfv;
   public String imei;
   public String language;

   public SdkConfigRequest$Builder() {
   }

   public SdkConfigRequest$Builder android_id(String android_id) {
      this.android_id = android_id;
      return this;
   }

   @Override
   public SdkConfigRequest build() {
      // Arguments are positional and mostly Strings, so swapping two of them still compiles. The
      // order must follow the constructor exactly.
      return new SdkConfigRequest(this.language, this.idfa, this.idfv, this.country, this.geo, this.android_id, this.imei, this.gaid, super.buildUnknownFields());
   }

   public SdkConfigRequest$Builder country(String country) {
      this.country = country;
      return this;
   }

   public SdkConfigRequest$Builder gaid(String gaid) {
      this.gaid = gaid;
      return this;
   }

   public SdkConfigRequest$Builder geo(Geo geo) {
      this.geo = geo;
      return this;
   }

   public SdkConfigRequest$Builder idfa(String idfa) {
      this.idfa = idfa;
      return this;
   }

   public SdkConfigRequest$Builder idfv(String idfv) {
      this.idfv = idfv;
      return this;
   }

   public SdkConfigRequest$Builder imei(String imei) {
      this.imei = imei;
      return this;
   }

   public SdkConfigRequest$Builder language(String language) {
      this.language = language;
      return this;
   }
}
