/*
 * Stand-in for outside code (the obfuscated handle of a queued volley download): g() drops the
 * download, so that its listener hears nothing more.
 */
package com.sigmob.volley.toolbox;

import com.android.volley.Request;

public class n {

    private final Request<?> request;

    n(Request<?> request) {
        this.request = request;
    }

    /** Cancels the download; its listener is not called after this. */
    public void g() {
        request.cancel();
    }
}
