// Stand-in for ThinDownloadManager's DownloadStatusListener (com.mani:ThinDownloadManager, not served
// by the registry here): a download's progress and outcome.
package com.thin.downloadmanager;

public interface DownloadStatusListener {
    void onDownloadComplete(int id);

    void onDownloadFailed(int id, int errorCode, String errorMessage);

    void onProgress(int id, long totalBytes, long downloadedBytes, int progress);
}
