/*
 * Stand-in for the protobuf runtime's immutable byte string under its obfuscated name; holds an
 * okio ByteString.
 */
package com.sigmob.wire.b;

import okio.ByteString;

public final class g {
    public static final g b = new g(ByteString.EMPTY);

    private final ByteString bytes;

    private g(ByteString bytes) {
        this.bytes = bytes;
    }

    public static g of(ByteString bytes) {
        return bytes.size() == 0 ? b : new g(bytes);
    }

    public ByteString toByteString() {
        return bytes;
    }

    /** Number of bytes. */
    public int j() {
        return bytes.size();
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof g && bytes.equals(((g) other).bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }

    @Override
    public String toString() {
        return bytes.toString();
    }
}
