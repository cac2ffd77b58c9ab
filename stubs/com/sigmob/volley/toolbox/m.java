/*
 * Stand-in for outside code (the obfuscated download queue of a volley build). It hands the work
 * on to a com.android.volley request queue, given by its maker, on which each download is a
 * request that writes the body of a 2xx answer to the request's path and reports to the listener
 * on the main thread.
 */
package com.sigmob.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class m {

    private final RequestQueue queue;

    public m(RequestQueue queue) {
        this.queue = queue;
    }

    /**
     * Queues the download of request.a to request.c; the listener hears the outcome.
     */
    public n a(final a request, final l listener) {
        Request<File> download = new Request<File>(Request.Method.GET, request.a, error -> {
            request.i = new a.e(error);
            listener.b(request);
        }) {
            @Override
            protected Response<File> parseNetworkResponse(NetworkResponse response) {
                File file = new File(request.c);
                File target = request.h ? new File(request.c + ".part") : file;
                try {
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (FileOutputStream out = new FileOutputStream(target)) {
                        out.write(response.data);
                    }
                    if (target != file && !target.renameTo(file)) {
                        throw new IOException("can't move " + target + " to " + file);
                    }
                } catch (IOException e) {
                    target.delete();
                    return Response.error(new VolleyError(e));
                }
                return Response.success(file, null);
            }

            @Override
            protected void deliverResponse(File response) {
                listener.a(request);
            }
        };
        download.setShouldCache(false);
        queue.add(download);
        return new n(download);
    }
}
