/*
 * Receives the outcome of the splash image download and forwards it to the loader's current
 * listener, skipping the listener call when it is null.
 */
package com.sigmob.sdk.splash;

import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.volley.toolbox.a;
import com.sigmob.volley.toolbox.l;

class SplashAdMaterialLoader$1 extends l {
    final SplashAdMaterialLoader loader;

    SplashAdMaterialLoader$1(SplashAdMaterialLoader splashAdMaterialLoader) {
        this.loader = splashAdMaterialLoader;
    }

    @Override
    public void a(final a request) {
        if (this.loader.listener != null) {
            this.loader.listener.onLoadSuccess(this.loader.adUnit);
        }
    }

    @Override
    public void b(a request) {
        if (this.loader.listener != null) {
            // The failure message defaults to the message of request.i, replaced by
            // String.valueOf(request.i.a.a) when request.i.a is non-null. The debug log runs even
            // when there is no listener.
            String message = request.i.getMessage();
            if (request.i.a != null) {
                message = String.valueOf(request.i.a.a);
            }
            this.loader.listener.onLoadFailed(this.loader.adUnit, message);
        }
        SigmobLog.debug("onErrorResponse: ", request.i);
    }
}
