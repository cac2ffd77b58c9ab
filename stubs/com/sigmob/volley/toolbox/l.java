/*
 * Stand-in for outside code (the obfuscated listener of a volley download): hears, on the main
 * thread, that the file of a request is written (a) or that the download failed (b, with the error
 * in the request's field i).
 */
package com.sigmob.volley.toolbox;

public abstract class l {

    /** The file of the request is at its path. */
    public abstract void a(a request);

    /** The download failed; request.i tells why. */
    public abstract void b(a request);
}
