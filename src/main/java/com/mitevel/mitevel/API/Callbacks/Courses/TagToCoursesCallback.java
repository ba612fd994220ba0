/*
 * Handles the reply to tagging content to courses. On HTTP 200 it removes the content from the
 * local uncategorized store and posts a SnackbarEvent with the tagging-success text for the
 * screen. Other status codes go to the base class handling instead.
 */
package com.mitevel.mitevel.API.Callbacks.Courses;

import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.Persistence.Database.DatabaseManager;
import com.mitevel.mitevel.R;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class TagToCoursesCallback extends StandardCallback<IgnoredResponse> {

    private long contentId;
    private String contentType;

    public TagToCoursesCallback(String screen, String errorMessage, String nonOkMessage, long contentId, String contentType) {
        super(screen, errorMessage, nonOkMessage);
        this.screen = screen;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        // Unlike the other StandardCallback subclasses here, this one runs the base onResponse
        // only for non-200 replies; network failures go to the inherited onFailure.
        if (response.code() == HttpURLConnection.HTTP_OK) {
            DatabaseManager.get()
                .getCoursesDBManager()
                .deleteUncategorizedContent(contentId, contentType);

            // send success message
            String message = context.getString(R.string.tagging_success);
            EventBus.getDefault().post(new SnackbarEvent(screen, message));
        } else {
            super.onResponse(call, response);
        }
    }
}
