/*
 * Stand-in for the protobuf runtime's reader under its obfuscated name; hands on to wire-runtime's
 * ProtoReader.
 */
package com.sigmob.wire;

import com.squareup.wire.ProtoReader;

import java.io.IOException;

public final class v {
    final ProtoReader reader;

    v(ProtoReader reader) {
        this.reader = reader;
    }

    /** Begins a nested message; the token goes back to a(token) at its end. */
    public long a() throws IOException {
        return reader.beginMessage();
    }

    /** The next tag of the current message, or -1 at its end. */
    public int b() throws IOException {
        return reader.nextTag();
    }

    /** Encoding of the field whose tag b() just returned. */
    public m c() {
        return m.valueOf(reader.peekFieldEncoding().name());
    }

    /** Ends the message begun by a(). */
    public void a(long token) throws IOException {
        reader.endMessage(token);
    }
}
