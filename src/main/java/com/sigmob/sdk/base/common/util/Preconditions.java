/*
 * Static checks that return the reference they check, so a caller can validate and assign in one
 * expression; null throws NullPointerException, with the message when given, and a false
 * expression throws IllegalArgumentException.
 */
package com.sigmob.sdk.base.common.util;

/**
 * Fail-fast argument checks: a failed check throws at once, in the caller's frame.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
