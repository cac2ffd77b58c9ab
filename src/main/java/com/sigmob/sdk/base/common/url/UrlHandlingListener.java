package com.sigmob.sdk.base.common.url;

import android.support.annotation.NonNull;

/**
 * The outcome of handling a clicked URL, with the URL that was finally handled.
 */
public interface UrlHandlingListener {

    void urlHandlingSucceeded(@NonNull String url, @NonNull UrlAction urlAction);

    void urlHandlingFailed(@NonNull String url, @NonNull UrlAction urlAction);
}
