/*
 * Stand-in for outside code: the error of the ad SDK's bundled HTTP library. It is the error of
 * com.android.volley (com.mcxiaoke.volley:library), carried on under this name.
 */
package com.sigmob.volley;

public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError(com.android.volley.VolleyError cause) {
        super(cause.getMessage(), cause);
    }
}
