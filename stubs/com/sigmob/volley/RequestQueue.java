/*
 * Stand-in for outside code: the request queue of the ad SDK's bundled HTTP library. It hands
 * all the work on to com.android.volley (com.mcxiaoke.volley:library), whose queue it is.
 */
package com.sigmob.volley;

import com.android.volley.Cache;
import com.android.volley.Network;

public class RequestQueue extends com.android.volley.RequestQueue {

    public RequestQueue(Cache cache, Network network) {
        super(cache, network);
    }
}
