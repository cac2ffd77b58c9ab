/*
 * Stand-in for outside code (the obfuscated download request of a volley build): one file to fetch.
 * a is the address, c the path of the file to write, h whether the download goes through a
 * temporary file, g a mark that the caller sets after checking the file, and i the error of a
 * download that failed. The queue m runs it; see m for how.
 */
package com.sigmob.volley.toolbox;

public class a {

    /** The address of the file. */
    public String a;

    /** The path the file is written to. */
    public String c;

    /** Set by the caller after its own check of the file: 1 passed, 0 failed, -1 not checked yet. */
    public int g = -1;

    /** True: the file is written to a temporary file first, moved to {@link #c} once whole. */
    public boolean h = true;

    /** Why the download failed; null while none did. */
    public e i;

    /** The error of a failed download (volley's), with a, the HTTP answer, when one came. */
    public static class e extends com.android.volley.VolleyError {

        public final Answer a;

        e(com.android.volley.VolleyError error) {
            super(error.getMessage(), error);
            a = error.networkResponse != null ? new Answer(error.networkResponse.statusCode) : null;
        }
    }

    /** An HTTP answer: a is its status code. */
    public static class Answer {

        public final int a;

        Answer(int statusCode) {
            this.a = statusCode;
        }
    }
}
