/*
 * Posts a success string on the event bus when archiving questions or documents returns HTTP 200.
 * Any other status, any other content type and any network failure post nothing.
 */
package com.mitevel.mitevel.API.Callbacks.Courses;

import com.mitevel.mitevel.API.Models.IgnoredResponse;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class ArchiveContentCallback implements Callback<IgnoredResponse> {

    public final static String QUESTIONS_ARCHIVED_SUCCESS = "questionsArchivedSuccess";
    public final static String DOCUMENTS_ARCHIVED_SUCCESS = "documentsArchivedSuccess";
    private String contentType;

    public ArchiveContentCallback(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            // contentType must be non-null, since a switch on a null String throws
            // NullPointerException; only the exact values question and document are matched.
            switch (contentType) {
                case "question":
                    EventBus.getDefault().post(QUESTIONS_ARCHIVED_SUCCESS);
                    break;
                case "document":
                    EventBus.getDefault().post(DOCUMENTS_ARCHIVED_SUCCESS);
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<IgnoredResponse> call, Throwable t) {
    }
}
