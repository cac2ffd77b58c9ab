/*
 * Stand-in for outside code (the download queue of a volley build). It hands the work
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

public class FileDownloadQueue {

    private final RequestQueue queue;

    public FileDownloadQueue(RequestQueue queue) {
        this.queue = queue;
    }

    /**
     * Queues the download of request.url to request.filePath; the listener hears the outcome.
     */
    public FileDownloadHandle add(final FileDownloadRequest request, final FileDownloadListener listener) {
        Request<File> download = new Request<File>(Request.Method.GET, request.url, error -> {
            request.error = error;
            listener.onError(request);
        }) {
            @Override
            protected Response<File> parseNetworkResponse(NetworkResponse response) {
                File file = new File(request.filePath);
                File target = request.useTempFile ? new File(request.filePath + ".part") : file;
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
                listener.onSuccess(request);
            }
        };
        download.setShouldCache(false);
        queue.add(download);
        return new FileDownloadHandle(download);
    }
}
