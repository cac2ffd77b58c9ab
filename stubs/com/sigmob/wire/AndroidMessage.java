/*
 * Stand-in for the protobuf runtime's base message: immutable, keeps the unknown fields it was
 * decoded with, and travels in a Parcel as its own wire bytes.
 */
package com.sigmob.wire;

import android.os.Parcel;
import android.os.Parcelable;

import com.sigmob.wire.b.g;

import java.io.IOException;
import java.lang.reflect.Array;

public abstract class AndroidMessage<M extends AndroidMessage<M, B>, B extends o<M, B>> implements Parcelable {
    private final transient r<M> adapter;
    private final transient g unknownFields;
    /** Cached by the subclasses' hashCode; 0 until computed. */
    protected transient int hashCode = 0;

    protected AndroidMessage(r<M> adapter, g unknownFields) {
        this.adapter = adapter;
        this.unknownFields = unknownFields;
    }

    /** The fields this message's type does not know, in wire form. */
    public final g unknownFields() {
        return unknownFields;
    }

    public abstract B newBuilder();

    /** Creator that decodes the message from the bytes writeToParcel wrote. */
    public static <E> Parcelable.Creator<E> a(final r<E> adapter) {
        return new Parcelable.Creator<E>() {
            @Override
            public E createFromParcel(Parcel in) {
                try {
                    return adapter.decode(in.createByteArray());
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public E[] newArray(int size) {
                return (E[]) Array.newInstance(adapter.javaType, size);
            }
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(adapter.encode((M) this));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
