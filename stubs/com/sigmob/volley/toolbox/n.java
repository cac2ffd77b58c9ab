/*
 * Stand-in for outside code: a file download queued on the ad SDK's bundled HTTP library, under
 * its obfuscated name. It is a com.android.volley request whose body is written to the file that
 * the download (a) names, on volley's network thread; the outcome reaches the listener (l) on the
 * main thread.
 */
package com.sigmob.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.sigmob.volley.VolleyError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class n extends Request<a> {
    private final a download;
    private final l listener;

    n(final a download, final l listener) {
        super(Method.GET, download.a, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                download.i = new VolleyError(error);
                listener.b(download);
            }
        });
        this.download = download;
        this.listener = listener;
        setShouldCache(false);
    }

    @Override
    protected Response<a> parseNetworkResponse(NetworkResponse response) {
        File target = new File(download.c);
        File written = download.h ? new File(download.c + ".tmp") : target;
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(written)) {
            out.write(response.data);
        } catch (IOException e) {
            return Response.error(new com.android.volley.VolleyError(e));
        }
        if (written != target && !written.renameTo(target)) {
            return Response.error(new com.android.volley.VolleyError("can't move " + written + " to " + target));
        }
        return Response.success(download, null);
    }

    @Override
    protected void deliverResponse(a response) {
        listener.a(response);
    }

    /** Cancels the download; its listener hears nothing more. */
    public void g() {
        cancel();
    }
}
