/*
 * Stand-in for the protobuf runtime's writer under its obfuscated name; hands on to wire-runtime's
 * ProtoWriter.
 */
package com.sigmob.wire;

import com.sigmob.wire.b.g;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class w {
    final ProtoWriter writer;

    w(ProtoWriter writer) {
        this.writer = writer;
    }

    /** Writes bytes as they are (the retained unknown fields). */
    public void a(g bytes) throws IOException {
        writer.writeBytes(bytes.toByteString());
    }
}
