/*
 * Receives the outcome of the splash image download and forwards it to the loader's current
 * listener, skipping the listener call when it is null.
 */
package com.sigmob.sdk.splash;

import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.volley.toolbox.FileDownloadListener;
import com.sigmob.volley.toolbox.FileDownloadRequest;

class SplashAdMaterialLoader$1 extends FileDownloadListener {
    final SplashAdMaterialLoader loader;

    SplashAdMaterialLoader$1(SplashAdMaterialLoader splashAdMaterialLoader) {
        this.loader = splashAdMaterialLoader;
    }

    @Override
    public void onSuccess(final FileDownloadRequest request) {
        if (this.loader.listener != null) {
            this.loader.listener.onLoadSuccess(this.loader.adUnit);
        }
    }

    @Override
    public void onError(FileDownloadRequest request) {
        if (this.loader.listener != null) {
            // The failure message defaults to the message of request.error, replaced by its HTTP
            // status when an answer came. The debug log runs even
            // when there is no listener.
            String message = request.error.getMessage();
            if (request.error.networkResponse != null) {
                message = String.valueOf(request.error.networkResponse.statusCode);
            }
            this.loader.listener.onLoadFailed(this.loader.adUnit, message);
        }
        SigmobLog.debug("onErrorResponse: ", request.error);
    }
}
