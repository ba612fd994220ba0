// Stand-in for ThinDownloadManager's RetryPolicy (com.mani:ThinDownloadManager, not served by the
// registry here): how long a download attempt may take and whether a failed one is tried again.
package com.thin.downloadmanager;

public interface RetryPolicy {
    int getCurrentTimeout();

    int getCurrentRetryCount();

    float getBackOffMultiplier();

    /** Counts one more attempt; throws RetryError when no attempt is left. */
    void retry() throws RetryError;
}
