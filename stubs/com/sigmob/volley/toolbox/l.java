/*
 * Stand-in for outside code: the listener of a file download (a) of the ad SDK's bundled HTTP
 * library, under its obfuscated name. Both are called on the main thread.
 */
package com.sigmob.volley.toolbox;

public abstract class l {
    /** The file is downloaded to request.c. */
    public abstract void a(a request);

    /** The download failed; request.i holds the error. */
    public abstract void b(a request);
}
