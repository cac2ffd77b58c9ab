package com.sigmob.sdk.base.common;

import com.sigmob.sdk.base.network.Networking;
import com.sigmob.volley.toolbox.m;

/**
 * Holds the one queue that downloads ad files, made on first use; the downloads go out on the
 * SDK's request queue (Networking).
 */
public final class DownloadQueueProvider {

    private static m queue;

    private DownloadQueueProvider() {
    }

    public static synchronized m getQueue() {
        if (queue == null) {
            queue = new m(Networking.getRequestQueue());
        }
        return queue;
    }
}
