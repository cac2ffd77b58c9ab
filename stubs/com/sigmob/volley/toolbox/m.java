/*
 * Stand-in for outside code: the download queue of the ad SDK's bundled HTTP library, under its
 * obfuscated name. It hands the work on to a com.android.volley queue.
 */
package com.sigmob.volley.toolbox;

import com.android.volley.RequestQueue;

public class m {
    private final RequestQueue queue;

    public m(RequestQueue queue) {
        this.queue = queue;
    }

    /** Queues the download; the listener hears its outcome on the main thread. */
    public n a(a download, l listener) {
        n request = new n(download, listener);
        queue.add(request);
        return request;
    }
}
