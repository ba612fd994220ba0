/*
 * Receives download info for a question attachment and starts the download. The parent handler
 * runs first for every status code. Then, on 200, the salt from the body is stored on the
 * attachment, and the URL, attachment, progress dialog and screen name are handed to
 * QAUtils.downloadAttachment.
 */
package com.mitevel.mitevel.API.Callbacks.QA;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.Documents.FileDownloadInfo;
import com.mitevel.mitevel.API.Models.QA.QAAttachment;
import com.mitevel.mitevel.Utils.Content.QAUtils;

import retrofit2.Call;
import retrofit2.Response;
import java.net.HttpURLConnection;

// call to get a secure dl for an attachment
public class GetAttachmentDLInfoCallback extends StandardCallback<FileDownloadInfo> {

    private QAAttachment attachment;
    /**
     * The caller's dialog, passed through unchanged to the download helper.
     */
    private MaterialDialog downloadProgressDialog;

    public GetAttachmentDLInfoCallback(String screen, String title, String message, QAAttachment attachment, MaterialDialog dialog) {
        super(screen, title, message);
        this.attachment = attachment;
        this.downloadProgressDialog = dialog;
    }

    @Override
    public void onResponse(Call<FileDownloadInfo> call, Response<FileDownloadInfo> response) {
        // This runs before the 200 check, so the parent's handling also applies to successful
        // responses.
        super.onResponse(call, response);
        if (response.code() == HttpURLConnection.HTTP_OK) {
            // we have a valid (secure) download url, send it to be downloaded
            attachment.setSalt(response.body().getSalt());
            // The salt is set on the same attachment object just before it is passed here, so the
            // helper receives it along with the URL.
            QAUtils.downloadAttachment(response.body().getUrl(), attachment, downloadProgressDialog, screen);
        }
    }
}
