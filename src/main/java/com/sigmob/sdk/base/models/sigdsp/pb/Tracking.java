package com.sigmob.sdk.base.models.sigdsp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * One tracking entry of an ad: the event it belongs to (such as "start", "click",
 * "play_quarter") and the URLs that are fired when that event happens.
 */
public final class Tracking extends AndroidMessage<Tracking, Tracking$Builder> {
    public static final ProtoAdapter<Tracking> ADAPTER = new Tracking$ProtoAdapter_Tracking();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<Tracking> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_TRACKING_EVENT_TYPE = "";
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String tracking_event_type;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
    public final List<String> tracking_url;

    public Tracking(String tracking_event_type, List<String> tracking_url) {
        this(tracking_event_type, tracking_url, ByteString.EMPTY);
    }

    public Tracking(String tracking_event_type, List<String> tracking_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.tracking_event_type = tracking_event_type;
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
            result = result * 37 + tracking_url.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public Tracking$Builder newBuilder() {
        Tracking$Builder builder = new Tracking$Builder();
        builder.tracking_event_type = tracking_event_type;
        builder.tracking_url = Internal.copyOf("tracking_url", tracking_url);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (tracking_event_type != null) builder.append(", tracking_event_type=").append(tracking_event_type);
        if (!tracking_url.isEmpty()) builder.append(", tracking_url=").append(tracking_url);
        return builder.replace(0, 2, "Tracking{").append('}').toString();
    }
}
