/*
 * Stand-in for outside code (the listener of a volley download): hears, on the main thread, that
 * the file of a request is written or that the download failed (with the error in the request's
 * field error).
 */
package com.sigmob.volley.toolbox;

public abstract class FileDownloadListener {

    /** The file of the request is at its path. */
    public abstract void onSuccess(FileDownloadRequest request);

    /** The download failed; request.error tells why. */
    public abstract void onError(FileDownloadRequest request);
}
