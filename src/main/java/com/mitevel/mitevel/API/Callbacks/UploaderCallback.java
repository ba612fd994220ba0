/*
 * Handles a document upload reply. A 200 wraps the returned job as a LibraryDocument, adds it to
 * the user's library, posts a success event and shows a toast. Other statuses try to read the
 * server's error message from the error body and show it as a snackbar, falling back to
 * StandardCallback's generic message.
 */
package com.mitevel.mitevel.API.Callbacks;

import android.widget.Toast;

import com.mitevel.mitevel.API.Models.Library.LibraryDocument;
import com.mitevel.mitevel.API.Models.Uploader.UploadJob;
import com.mitevel.mitevel.API.Models.Uploader.UploaderError;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.R;

import de.greenrobot.event.EventBus;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UploaderCallback extends StandardCallback<UploadJob> {

    public static String UPLOAD_SUCCESS = "UPLOAD_SUCCESS";

    public UploaderCallback(String screen, String alertMessage, String snackbarMessage) {
        super(screen, alertMessage, snackbarMessage);
    }

    @Override
    public void onResponse(Call<UploadJob> call, Response<UploadJob> response) {
        switch (response.code()) {
            case 200:
                UploadJob uploadedJob = response.body();
                LibraryDocument newDocument = new LibraryDocument(uploadedJob);

                // updateLibraryFolderDocuments takes a list, so the single new document is wrapped
                // in a one-item list.
                List<LibraryDocument> recentDocumentList = new ArrayList<>();
                recentDocumentList.add(newDocument);
                CurrentUser.get().updateLibraryFolderDocuments(recentDocumentList);
                EventBus.getDefault().post(UPLOAD_SUCCESS);
                Toast.makeText(MyApplication.getAppContext(), R.string.document_upload_success, Toast.LENGTH_LONG).show();
                break;
            default:
                try {
                    // Parses the raw error body with the converter that the shared Retrofit
                    // instance provides for UploaderError.
                    UploaderError error = RestClient.get().getRetrofit().<UploaderError>responseBodyConverter(UploaderError.class, new Annotation[0]).convert(response.errorBody());
                    if (!error.getMessage().isEmpty()) {
                        EventBus.getDefault().post(new SnackbarEvent(screen, error.getMessage()));
                    } else {
                        super.onResponse(call, response);
                    }
                } catch (Exception e) {
                    super.onResponse(call, response);
                }
        }
    }
}
