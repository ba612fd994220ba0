/*
 * Handles the reply to a request for a document's download info and starts the download from the
 * returned URL. The callback is built either with a Document object or with only its id, and a
 * null document field picks the id-based download path. Non-200 responses and transport failures
 * both record an analytics event carrying the document id, after the base class has done its own
 * handling.
 */
package com.mitevel.mitevel.API.Callbacks.Documents;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.Documents.FileDownloadInfo;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Documents.Document;
import com.mitevel.mitevel.Utils.Content.DocumentUtils;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Response;

public class GetDocDownloadInfoCallback extends StandardCallback<FileDownloadInfo> {

    private Document document;
    private MaterialDialog downloadProgressDialog;
    /**
     * Set only by the id constructor; it stays 0 when a Document is given instead.
     */
    private long documentId;

    public GetDocDownloadInfoCallback(String screen, String errorTitle, String errorMessage, Document document, MaterialDialog downloadProgressDialog){
        super(screen, errorTitle, errorMessage);
        this.document = document;
        this.downloadProgressDialog = downloadProgressDialog;
    }

    public GetDocDownloadInfoCallback(String screen, String errorTitle, String errorMessage, long documentId, MaterialDialog downloadProgressDialog){
        super(screen, errorTitle, errorMessage);
        this.documentId = documentId;
        this.downloadProgressDialog = downloadProgressDialog;
    }

    @Override
    public void onResponse(Call<FileDownloadInfo> call, Response<FileDownloadInfo> response){
        // The base class sees every response first, including 200 ones, before any download
        // starts.
        super.onResponse(call, response);
        if(response.code() == HttpURLConnection.HTTP_OK){
            if(document != null){
                DocumentUtils.downloadDocument(response.body().getUrl(), document, downloadProgressDialog, screen);
            }

            else
            {
                DocumentUtils.downloadDocumentUsingId(response.body().getUrl(), documentId, downloadProgressDialog, screen);
            }

        }
        else{
            trackDocInfoFetch();
        }
    }

    @Override
    public void onFailure(Call<FileDownloadInfo> call, Throwable t){
        super.onFailure(call, t);
        trackDocInfoFetch();
    }

    private void trackDocInfoFetch(){
        // With the id constructor the Document is null, so the tracked value is the stored
        // documentId.
        long id = (document == null ? documentId : document.getId());
    MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Document Info Fetch Failed", "documentId", String.valueOf(id));
    }
}
