// Stand-in for ThinDownloadManager's DownloadRequest (com.mani:ThinDownloadManager, not served by the
// registry here): what to download, where to, and who hears about it.
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {
    public enum Priority { LOW, NORMAL, HIGH, IMMEDIATE }

    final Uri uri;
    Uri destination;
    Priority priority = Priority.NORMAL;
    DownloadStatusListener listener;
    RetryPolicy retryPolicy;
    int id;

    public DownloadRequest(Uri uri) { this.uri = uri; }

    public DownloadRequest setDestinationURI(Uri destination) { this.destination = destination; return this; }

    public DownloadRequest setPriority(Priority priority) { this.priority = priority; return this; }

    public DownloadRequest setRetryPolicy(RetryPolicy retryPolicy) { this.retryPolicy = retryPolicy; return this; }

    public DownloadRequest setDownloadListener(DownloadStatusListener listener) { this.listener = listener; return this; }

    public int getDownloadId() { return id; }
}
