package com.sigmob.sdk.base.models.ssp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.Map;

import okio.ByteString;

/**
 * Fields are tags 1 name, 2 options and 3 adapter. Equality and hash cover all three plus the
 * unknown fields.
 */
public final class Strategy extends AndroidMessage<Strategy, Strategy$Builder> {
  public static final ProtoAdapter<Strategy> ADAPTER = new Strategy$ProtoAdapter_Strategy();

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
    this.options = Internal.immutableCopyOf("options", options);
    this.adapter = adapter;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Strategy)) return false;
    Strategy o = (Strategy) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && options.equals(o.options)
        && Internal.equals(adapter, o.adapter);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed. A value that
    // really hashes to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null name or adapter adds 0. Each step folds in as h = h*37 + part, and int overflow
      // just wraps.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      // options is dereferenced with no null check, unlike name and adapter.
      result = result * 37 + options.hashCode();
      result = result * 37 + (adapter != null ? adapter.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public Strategy$Builder newBuilder() {
    Strategy$Builder builder = new Strategy$Builder();
    builder.name = name;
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
    // Every part starts with ", ", and replace(0, 2, ...) swaps the first separator for the
    // prefix. For example, name "a" alone gives "Strategy{name=a}". With nothing set the buffer is
    // empty, so the prefix is just inserted, giving "Strategy{}".
    return builder.replace(0, 2, "Strategy{").append('}').toString();
  }
}
