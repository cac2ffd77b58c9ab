package com.sigmob.sdk.base.network;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.sigmob.volley.RequestQueue;

/**
 * The one request queue of the SDK, for tracking URLs and conversion requests. Answers are
 * delivered on the main thread.
 */
public class Networking {

    private static volatile RequestQueue requestQueue;

    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            synchronized (Networking.class) {
                if (requestQueue == null) {
                    RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
                    queue.start();
                    requestQueue = queue;
                }
            }
        }
        return requestQueue;
    }
}
