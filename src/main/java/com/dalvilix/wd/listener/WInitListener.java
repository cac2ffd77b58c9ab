package com.dalvilix.wd.listener;

/**
 * Result of initActivity: 101 when the SDK is ready, 110 when a needed permission is denied.
 */
public interface WInitListener {
    void onInit(int code, String msg);
}
