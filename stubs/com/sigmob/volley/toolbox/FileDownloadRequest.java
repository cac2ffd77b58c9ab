/*
 * Stand-in for outside code (the download request of a volley build): one file to fetch.
 * The queue FileDownloadQueue runs it; see there for how.
 */
package com.sigmob.volley.toolbox;

import com.android.volley.VolleyError;

public class FileDownloadRequest {

    /** The address of the file. */
    public String url;

    /** The path the file is written to. */
    public String filePath;

    /** Set by the caller after its own check of the file: 1 passed, 0 failed, -1 not checked yet. */
    public int checkResult = -1;

    /** True: the file is written to a temporary file first, moved to {@link #filePath} once whole. */
    public boolean useTempFile = true;

    /** Why the download failed, with the HTTP answer when one came; null while none did. */
    public VolleyError error;
}
