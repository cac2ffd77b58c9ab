package com.sigmob.sdk.base.common;

import com.sigmob.sdk.base.network.Networking;
import com.sigmob.volley.toolbox.m;

/**
 * The one queue that downloads the files of ads (videos, end cards, images), made on first use on
 * the SDK's request queue.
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
