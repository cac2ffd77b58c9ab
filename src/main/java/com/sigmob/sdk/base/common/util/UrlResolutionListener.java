package com.sigmob.sdk.base.common.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * The outcome of LandingPageResolver, on the main thread.
 */
public interface UrlResolutionListener {

    void onSuccess(@NonNull String urlAfterRedirects);

    void onFailure(@NonNull String failedUrl, @Nullable Throwable error);
}
