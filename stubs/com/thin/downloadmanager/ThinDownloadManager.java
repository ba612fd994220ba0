// Stand-in for ThinDownloadManager (com.mani:ThinDownloadManager, not served by the registry here):
// downloads each request's URL over HTTP on a background thread into its destination file, higher
// priorities first, retrying as the request's retry policy allows, and reports progress, completion
// and failure on the main thread.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class ThinDownloadManager {
    public static final int ERROR_DOWNLOAD_FAILED = 1008;
    private static final AtomicInteger ids = new AtomicInteger();

    private final PriorityBlockingQueue<DownloadRequest> queue =
            new PriorityBlockingQueue<>(8, (a, b) -> b.priority.ordinal() != a.priority.ordinal()
                    ? b.priority.ordinal() - a.priority.ordinal() : a.id - b.id);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final java.util.List<Thread> workers = new java.util.ArrayList<>();

    public ThinDownloadManager() { this(1); }

    public ThinDownloadManager(int threadPoolSize) {
        for (int i = 0; i < threadPoolSize; i++) {
            Thread worker = new Thread(() -> {
                while (true) {
                    try { download(queue.take()); } catch (InterruptedException e) { return; }
                }
            }, "ThinDownloadManager");
            worker.setDaemon(true);
            workers.add(worker);
            worker.start();
        }
    }

    public int add(DownloadRequest request) {
        request.id = ids.incrementAndGet();
        queue.add(request);
        return request.id;
    }

    /** Stops the worker threads once they finish the request they are on. */
    public void release() {
        for (Thread worker : workers) worker.interrupt();
    }

    private void download(DownloadRequest r) {
        while (true) {
            try { attempt(r); return; } catch (Exception e) {
                try { if (r.retryPolicy == null) throw new RetryError(); r.retryPolicy.retry(); } catch (RetryError end) {
                    String msg = String.valueOf(e.getMessage());
                    post(() -> { if (r.listener != null) r.listener.onDownloadFailed(r.id, ERROR_DOWNLOAD_FAILED, msg); });
                    return;
                }
            }
        }
    }

    private void attempt(DownloadRequest r) throws Exception {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(r.uri.toString()).openConnection();
            if (r.retryPolicy != null) { c.setConnectTimeout(r.retryPolicy.getCurrentTimeout()); c.setReadTimeout(r.retryPolicy.getCurrentTimeout()); }
            int code = c.getResponseCode();
            if (code / 100 != 2) throw new java.io.IOException("HTTP " + code);
            long total = c.getContentLengthLong(), done = 0;
            File dest = new File(r.destination.getPath());
            if (dest.getParentFile() != null) dest.getParentFile().mkdirs();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[8192];
                int n, last = -1;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    int pct = total > 0 ? (int) (done * 100 / total) : 0;
                    if (pct != last) {
                        last = pct;
                        long t = total, d = done;
                        post(() -> { if (r.listener != null) r.listener.onProgress(r.id, t, d, pct); });
                    }
                }
            }
            post(() -> { if (r.listener != null) r.listener.onDownloadComplete(r.id); });
        } finally {
            if (c != null) c.disconnect();
        }
    }

    private void post(Runnable r) { main.post(r); }
}
