/*
 * Defines an immutable protobuf message holding a name, a string-to-string option map and an
 * adapter string, with a Wire builder and binary adapter. A message is made by filling a Builder,
 * either directly or through ProtoAdapter_Strategy.decode, and then calling build, which freezes
 * the options into an immutable copy; newBuilder goes the other way so a message can be edited.
 * The one ADAPTER drives encoding, size calculation, redaction and Android parceling through
 * CREATOR. Tags the adapter does not recognize are kept as unknown fields and written back on
 * encode.
 */
package com.sigmob.sdk.base.models.ssp.pb;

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
import java.util.Map;

import okio.ByteString;

public final class Strategy extends AndroidMessage<Strategy, Strategy.Builder> {
  public static final ProtoAdapter<Strategy> ADAPTER = new ProtoAdapter_Strategy();

  public static final Parcelable.Creator<Strategy> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_ADAPTER = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> options;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String adapter;

  public Strategy(String name, Map<String, String> options, String adapter) {
    this(name, options, adapter, ByteString.EMPTY);
  }

  public Strategy(String name, Map<String, String> options, String adapter, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    // The stored map is an immutable copy, so later changes to the caller's map or a builder's map
    // do not reach this message.
    this.options = Internal.immutableCopyOf("options", options);
    this.adapter = adapter;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Strategy)) return false;
    Strategy o = (Strategy) other;
    // Unknown fields count toward equality, so two messages with identical known fields but
    // different unrecognized tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && options.equals(o.options)
        && Internal.equals(adapter, o.adapter);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 simply recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + options.hashCode();
      result = result * 37 + (adapter != null ? adapter.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    // The builder gets its own copy of the map, so putting entries into it leaves this immutable
    // message unchanged.
    builder.options = Internal.copyOf("options", options);
    builder.adapter = adapter;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (!options.isEmpty()) builder.append(", options=").append(options);
    if (adapter != null) builder.append(", adapter=").append(adapter);
    // Each appended part starts with ", ", and replacing the first two characters turns that
    // leading separator into the prefix: a name of "a" alone gives ", name=a" and then
    // "Strategy{name=a}"; with nothing appended the result is "Strategy{}".
    return builder.replace(0, 2, "Strategy{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Strategy, Builder> {
    public String adapter;
    public String name;
    public Map<String, String> options;

    /**
     * Defaults are empty strings rather than null, so a decoded message that lacks tag 1 or tag 3
     * holds "" for that field.
     */
    public Builder() {
      this.name = "";
      this.adapter = "";
      this.options = Internal.newMutableMap();
    }

    public Builder adapter(String adapter) {
      this.adapter = adapter;
      return this;
    }

    public Strategy build() {
      return new Strategy(this.name, this.options, this.adapter, super.buildUnknownFields());
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder options(Map<String, String> options) {
      // Null keys or values are rejected here, while the map itself is held by reference until
      // build copies it.
      Internal.checkElementsNotNull(options);
      this.options = options;
      return this;
    }
  }

  private static final class ProtoAdapter_Strategy extends ProtoAdapter<Strategy> {
    private final ProtoAdapter<Map<String, String>> options = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public ProtoAdapter_Strategy() {
      super(FieldEncoding.LENGTH_DELIMITED, Strategy.class);
    }

    public Strategy decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      while (true) {
        // nextTag returns -1 once this message's bytes are used up, which ends the loop.
        int tag = reader.nextTag();
        if (tag == -1) {
          break;
        } else if (tag == 1) {
          builder.name(ProtoAdapter.STRING.decode(reader));
        } else if (tag == 2) {
          // Each map entry arrives as its own tag-2 record and decodes as a one-entry map, so
          // entries are merged one at a time and a repeated key keeps its last value.
          builder.options.putAll(this.options.decode(reader));
        } else if (tag != 3) {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unrecognized tags are read in their raw wire encoding and kept, so re-encoding the
          // message preserves them.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        } else {
          builder.adapter(ProtoAdapter.STRING.decode(reader));
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    public void encode(ProtoWriter writer, Strategy strategy) throws IOException {
      // Fields are written in tag order, followed by the stored unknown-field bytes; encodedSize
      // below adds up the same parts and must stay in step with this method.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, strategy.name);
      this.options.encodeWithTag(writer, 2, strategy.options);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, strategy.adapter);
      writer.writeBytes(strategy.unknownFields());
    }

    public int encodedSize(Strategy strategy) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, strategy.name) + this.options.encodedSizeWithTag(2, strategy.options) + ProtoAdapter.STRING.encodedSizeWithTag(3, strategy.adapter) + strategy.unknownFields().size();
    }

    public Strategy redact(Strategy strategy) {
      // No field is marked as redacted, so redaction only drops the unknown fields.
      Builder newBuilder = strategy.newBuilder();
      newBuilder.clearUnknownFields();
      return newBuilder.build();
    }
  }
}
