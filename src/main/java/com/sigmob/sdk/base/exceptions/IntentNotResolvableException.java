package com.sigmob.sdk.base.exceptions;

/**
 * Thrown when no activity on the device can handle an intent that the SDK means to start.
 */
public class IntentNotResolvableException extends Exception {

    public IntentNotResolvableException(String message) {
        super(message);
    }

    public IntentNotResolvableException(Throwable cause) {
        super(cause);
    }
}
