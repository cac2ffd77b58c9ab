/*
 * Stand-in for the protobuf runtime's message builder under its obfuscated name: keeps the unknown
 * fields met while decoding, written in wire form by wire-runtime's ProtoWriter.
 */
package com.sigmob.wire;

import com.sigmob.wire.b.g;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.Buffer;

public abstract class o<T extends AndroidMessage<T, B>, B extends o<T, B>> {
    private Buffer unknownFieldsBuffer;
    private ProtoWriter unknownFieldsWriter;

    private void prepareUnknownFields() {
        if (unknownFieldsBuffer == null) {
            unknownFieldsBuffer = new Buffer();
            unknownFieldsWriter = new ProtoWriter(unknownFieldsBuffer);
        }
    }

    public final o<T, B> addUnknownFields(g unknownFields) {
        if (unknownFields.j() > 0) {
            prepareUnknownFields();
            try {
                unknownFieldsWriter.writeBytes(unknownFields.toByteString());
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public final o<T, B> addUnknownField(int tag, m fieldEncoding, Object value) {
        prepareUnknownFields();
        try {
            ((ProtoAdapter<Object>) fieldEncoding.wire.rawProtoAdapter()).encodeWithTag(unknownFieldsWriter, tag, value);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return this;
    }

    public final o<T, B> clearUnknownFields() {
        unknownFieldsBuffer = null;
        unknownFieldsWriter = null;
        return this;
    }

    public final g buildUnknownFields() {
        return unknownFieldsBuffer != null ? g.of(unknownFieldsBuffer.clone().readByteString()) : g.b;
    }

    public abstract T build();
}
