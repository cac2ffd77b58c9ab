package com.dalvilix.wd.listener;

/**
 * Account listeners, handed to a platform that supports accounts.
 */
public interface WAccountListener {
    interface LoginListener {
    }

    interface LogoutListener {
    }

    interface VerifiedListener {
    }

    interface SendInfoListener {
    }
}
