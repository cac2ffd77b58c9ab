package com.sigmob.sdk.base.common;

import com.sigmob.sdk.base.network.Networking;
import com.sigmob.volley.toolbox.FileDownloadQueue;

/**
 * Holds the one queue that downloads ad files, made on first use; the downloads go out on the
 * SDK's request queue (Networking).
 */
public final class DownloadQueueProvider {

    private static FileDownloadQueue queue;

    private DownloadQueueProvider() {
    }

    public static synchronized FileDownloadQueue getQueue() {
        if (queue == null) {
            queue = new FileDownloadQueue(Networking.getRequestQueue());
        }
        return queue;
    }
}
