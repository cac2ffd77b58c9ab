/*
 * Stand-in for the protobuf runtime's field encoding under its obfuscated name; each constant
 * stands for wire-runtime's FieldEncoding of the same name.
 */
package com.sigmob.wire;

import com.squareup.wire.FieldEncoding;

public enum m {
    VARINT(FieldEncoding.VARINT),
    FIXED64(FieldEncoding.FIXED64),
    LENGTH_DELIMITED(FieldEncoding.LENGTH_DELIMITED),
    FIXED32(FieldEncoding.FIXED32);

    final FieldEncoding wire;

    m(FieldEncoding wire) {
        this.wire = wire;
    }

    /** The adapter that reads and writes a raw value of this encoding (for unknown fields). */
    public r<?> a() {
        return r.of(wire.rawProtoAdapter());
    }
}
