/*
 * Holds one tracking entry as an immutable Wire message: one event-type string under tag 1 and an
 * ordered list of URL strings under repeated tag 2. ProtoAdapter_Tracking.decode fills a fresh
 * Builder, appending one URL for each tag-2 entry. build() hands that list to the constructor,
 * which stores the result of Internal.immutableCopyOf. Unknown tags ride in unknownFields and are
 * written back after the known ones.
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
 * One tracking entry of an ad: the event it belongs to (such as "start", "click",
 * "play_quarter") and the URLs that are fired when that event happens.
 */
public final class Tracking extends AndroidMessage<Tracking, Tracking.Builder> {
    public static final ProtoAdapter<Tracking> ADAPTER = new ProtoAdapter_Tracking();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<Tracking> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_TRACKING_EVENT_TYPE = "";
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String tracking_event_type;
    /**
     * Repeated, so each URL is a separate tag-2 entry, and the order on the wire is the list
     * order.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
    public final List<String> tracking_url;

    public Tracking(String tracking_event_type, List<String> tracking_url) {
        this(tracking_event_type, tracking_url, ByteString.EMPTY);
    }

    public Tracking(String tracking_event_type, List<String> tracking_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.tracking_event_type = tracking_event_type;
        // equals, hashCode and toString call methods on this list with no null check, unlike
        // tracking_event_type.
        this.tracking_url = Internal.immutableCopyOf("tracking_url", tracking_url);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Tracking)) return false;
        Tracking o = (Tracking) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(tracking_event_type, o.tracking_event_type)
                && tracking_url.equals(o.tracking_url);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (tracking_event_type != null ? tracking_event_type.hashCode() : 0);
            // A list's hash depends on element order, so the same URLs in another order give a
            // different hash and, through equals, an unequal message.
            result = result * 37 + tracking_url.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.tracking_event_type = tracking_event_type;
        builder.tracking_url = Internal.copyOf("tracking_url", tracking_url);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (tracking_event_type != null) builder.append(", tracking_event_type=").append(tracking_event_type);
        // An empty list is left out of the text. For example, event "click" with URLs u1 and u2
        // prints "Tracking{tracking_event_type=click, tracking_url=[u1, u2]}", while a null event
        // with an empty list prints "Tracking{}".
        if (!tracking_url.isEmpty()) builder.append(", tracking_url=").append(tracking_url);
        return builder.replace(0, 2, "Tracking{").append('}').toString();
    }

    /**
     * Scalars start at their defaults, so a decoded message without a tag reports the default rather
     * than null; lists start empty.
     */
    public static final class Builder extends Message.Builder<Tracking, Builder> {
        public String tracking_event_type = Tracking.DEFAULT_TRACKING_EVENT_TYPE;
        public List<String> tracking_url = Internal.newMutableList();

        public Builder tracking_event_type(String tracking_event_type) {
            this.tracking_event_type = tracking_event_type;
            return this;
        }

        /**
         * The list goes through checkElementsNotNull first and is then kept as the caller's own
         * object. Changes the caller makes to it before build() therefore show up in the built
         * message.
         */
        public Builder tracking_url(List<String> tracking_url) {
            Internal.checkElementsNotNull(tracking_url);
            this.tracking_url = tracking_url;
            return this;
        }

        @Override
        public Tracking build() {
            return new Tracking(this.tracking_event_type, this.tracking_url, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Tracking extends ProtoAdapter<Tracking> {
        public ProtoAdapter_Tracking() {
            super(FieldEncoding.LENGTH_DELIMITED, Tracking.class);
        }

        @Override
        public Tracking decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.tracking_event_type(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // Appends rather than replaces, so three tag-2 entries give a
                        // three-element list in wire order. Tag 1 differs: there the last entry
                        // wins.
                        builder.tracking_url.add(ProtoAdapter.STRING.decode(reader));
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
        public void encode(ProtoWriter writer, Tracking value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tracking_event_type);
            // asRepeated writes one tag-2 entry per element. For the single URL "ab" that is 4
            // bytes: key, length 2 and the two characters.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.tracking_url);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(Tracking value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.tracking_event_type)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.tracking_url)
                    + value.unknownFields().size();
        }

        @Override
        public Tracking redact(Tracking value) {
            // Redaction keeps the event and the URLs and drops only the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
