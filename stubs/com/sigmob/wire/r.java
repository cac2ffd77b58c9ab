/*
 * Stand-in for the protobuf runtime's adapter under its obfuscated name: one adapter per message or
 * scalar type. The wire coding itself is handed on to wire-runtime's ProtoAdapter: each r holds a
 * ProtoAdapter that either is a scalar adapter of wire-runtime or bridges back to this r's
 * encode/decode/encodedSize, so tags, lengths, repeated and map fields are written by wire-runtime.
 */
package com.sigmob.wire;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public abstract class r<E> {
    public static final r<Boolean> BOOL = of(ProtoAdapter.BOOL);
    public static final r<Integer> UINT32 = of(ProtoAdapter.UINT32);
    public static final r<Float> FLOAT = of(ProtoAdapter.FLOAT);
    public static final r<String> STRING = of(ProtoAdapter.STRING);

    /** The wire-runtime adapter doing the coding for this one. */
    final ProtoAdapter<E> wire;
    final Class<?> javaType;
    private r<List<E>> repeatedAdapter;

    /** For message adapters: wire-runtime writes tags and lengths and calls back into this r. */
    public r(m fieldEncoding, Class<?> javaType) {
        this.javaType = javaType;
        this.wire = new Bridge(fieldEncoding.wire, javaType);
    }

    private r(ProtoAdapter<E> wire) {
        this.javaType = null;
        this.wire = wire;
    }

    /** Wraps a wire-runtime adapter (scalars, raw unknown-field values, repeated and map adapters). */
    static <T> r<T> of(final ProtoAdapter<T> wire) {
        return new r<T>(wire) {
            @Override
            public T decode(v reader) throws IOException {
                return wire.decode(reader.reader);
            }

            @Override
            public void encode(w writer, T value) throws IOException {
                wire.encode(writer.writer, value);
            }

            @Override
            public int encodedSize(T value) {
                return wire.encodedSize(value);
            }
        };
    }

    public static <K, V> r<Map<K, V>> newMapAdapter(r<K> keyAdapter, r<V> valueAdapter) {
        return of(ProtoAdapter.newMapAdapter(keyAdapter.wire, valueAdapter.wire));
    }

    public abstract E decode(v reader) throws IOException;

    public abstract void encode(w writer, E value) throws IOException;

    public abstract int encodedSize(E value);

    /** Message adapters override this; other values have nothing to redact. */
    public E redact(E value) {
        return value;
    }

    /** Size of the field with its tag (and length), 0 for null. */
    public int encodedSizeWithTag(int tag, E value) {
        return value == null ? 0 : wire.encodedSizeWithTag(tag, value);
    }

    /** Writes the field with its tag (and length); writes nothing for null. */
    public void encodeWithTag(w writer, int tag, E value) throws IOException {
        if (value != null) {
            wire.encodeWithTag(writer.writer, tag, value);
        }
    }

    public final byte[] encode(E value) {
        return wire.encode(value);
    }

    public final E decode(byte[] bytes) throws IOException {
        return wire.decode(bytes);
    }

    public final r<List<E>> asRepeated() {
        r<List<E>> adapter = repeatedAdapter;
        return adapter != null ? adapter : (repeatedAdapter = of(wire.asRepeated()));
    }

    /** Hands wire-runtime's calls back to the generated adapter. */
    private final class Bridge extends ProtoAdapter<E> {
        Bridge(com.squareup.wire.FieldEncoding fieldEncoding, Class<?> javaType) {
            super(fieldEncoding, javaType);
        }

        @Override
        public int encodedSize(E value) {
            return r.this.encodedSize(value);
        }

        @Override
        public void encode(ProtoWriter writer, E value) throws IOException {
            r.this.encode(new w(writer), value);
        }

        @Override
        public E decode(ProtoReader reader) throws IOException {
            return r.this.decode(new v(reader));
        }

        @Override
        public E redact(E value) {
            return r.this.redact(value);
        }
    }
}
