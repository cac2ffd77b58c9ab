/*
 * Stand-in for the protobuf runtime's internal helpers under their obfuscated names (equality,
 * mutable and immutable copies of list and map fields, redacting elements); hands on to
 * wire-runtime's Internal.
 */
package com.sigmob.wire.a;

import com.sigmob.wire.r;
import com.squareup.wire.internal.Internal;

import java.util.List;
import java.util.Map;

public final class b {
    private b() {
    }

    public static boolean a(Object a, Object b) {
        return Internal.equals(a, b);
    }

    /** A new mutable list for a builder. */
    public static <T> List<T> a() {
        return Internal.newMutableList();
    }

    /** A new mutable map for a builder. */
    public static <K, V> Map<K, V> b() {
        return Internal.newMutableMap();
    }

    /** A builder's copy of a message's list. */
    public static <T> List<T> a(String name, List<T> list) {
        return Internal.copyOf(name, list);
    }

    /** A builder's copy of a message's map. */
    public static <K, V> Map<K, V> a(String name, Map<K, V> map) {
        return Internal.copyOf(name, map);
    }

    /** The message's own unchangeable copy of a list. */
    public static <T> List<T> b(String name, List<T> list) {
        return Internal.immutableCopyOf(name, list);
    }

    /** The message's own unchangeable copy of a map. */
    public static <K, V> Map<K, V> b(String name, Map<K, V> map) {
        return Internal.immutableCopyOf(name, map);
    }

    /** Throws NullPointerException when the list or an element is null. */
    public static void a(List<?> list) {
        Internal.checkElementsNotNull(list);
    }

    /** Throws NullPointerException when the map, a key or a value is null. */
    public static void a(Map<?, ?> map) {
        Internal.checkElementsNotNull(map);
    }

    /** Replaces each element by its redacted copy. */
    public static <T> void a(List<T> list, r<T> adapter) {
        for (int i = 0, count = list.size(); i < count; i++) {
            list.set(i, adapter.redact(list.get(i)));
        }
    }
}
