/*
 * Stand-in for outside code: one file download of the ad SDK's bundled HTTP library, under its
 * obfuscated name. The caller fills in what to fetch and where to keep it; the queue (m) fills in
 * the outcome.
 */
package com.sigmob.volley.toolbox;

import com.sigmob.volley.VolleyError;

public class a {
    /** The URL to download. */
    public String a;
    /** The file the download is kept in. */
    public String c;
    /** Set by the checks that follow a download: 1 passed, 0 failed, -1 not checked yet. */
    public int g = -1;
    /** True: the download goes to a temporary file that is moved to c only once whole. */
    public boolean h = true;
    /** The error of a failed download; null while none. */
    public VolleyError i;
}
