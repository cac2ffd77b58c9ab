/*
 * Stand-in for outside code (the handle of a queued volley download): cancel() drops the
 * download, so that its listener hears nothing more.
 */
package com.sigmob.volley.toolbox;

import com.android.volley.Request;

public class FileDownloadHandle {

    private final Request<?> request;

    FileDownloadHandle(Request<?> request) {
        this.request = request;
    }

    /** Cancels the download; its listener is not called after this. */
    public void cancel() {
        request.cancel();
    }
}
