/*
 * Turns a successful download-info reply into a queued file download: it stores the returned salt
 * on the attachment, resets and shows the progress dialog, and queues a job from the returned URL
 * to the attachment's local path.
 */
package app.network.callbacks;

import android.net.Uri;

import app.config2.QaUtils;
import app.dialogs.AlertDialogWrapper;
import app.downloads.DownloadQueue;
import app.requests.DownloadJob;

import com.mitevel.mitevel.API.Callbacks.BaseCallback;
import com.mitevel.mitevel.API.Models.Documents.FileDownloadInfo;
import com.mitevel.mitevel.API.Models.QA.QAAttachment;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.v_2;

public final class DownloadAttachmentCallback extends BaseCallback {
    /**
     * Both fields must be set before the response arrives, because the 200 branch dereferences
     * them without a check.
     */
    public QAAttachment attachment;
    public AlertDialogWrapper progressDialog;

    public DownloadAttachmentCallback(String screen, String category, String action) {
        super(screen, category, action);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The base callback sees every response, including 200, before the success branch runs.
        super.onResponse(call, response);

        if (response.code() == 200) {
            FileDownloadInfo fileDownloadInfo = (FileDownloadInfo) response.body();
            // The salt is stored before the destination path is built from the same attachment.
            attachment.setSalt(fileDownloadInfo.getSalt());
            String url = fileDownloadInfo.getUrl();
            progressDialog.setProgress(0);
            progressDialog.show();
            Uri uri = Uri.parse(url);
            Uri destination = Uri.parse(QaUtils.getAttachmentPath(attachment));
            // Queue the download of the attachment to its local destination.
            DownloadQueue queue = new DownloadQueue(1);
            DownloadJob job = new DownloadJob(uri);
            job.destinationUri = destination;
            job.priority = 3;
            job.statusListener = new v_2(screen, progressDialog, false, 20);
            queue.add(job);
        }
    }
}
