// Stand-in for ThinDownloadManager's RetryError (com.mani:ThinDownloadManager, not served by the
// registry here): a retry policy has no attempt left.
package com.thin.downloadmanager;

public class RetryError extends Exception {
    public RetryError() { super("Maximum retry exceeded"); }
}
