/*
 * Fetches the document and question counts for the user's library. On HTTP 200 both counts are
 * stored on CurrentUser and LIBRARY_COUNT_UPDATED is posted; other replies and failures change
 * nothing.
 */
package com.mitevel.mitevel.API.Callbacks.Courses;

import com.mitevel.mitevel.API.Models.Courses.LibraryCount;
import com.mitevel.mitevel.Application.CurrentUser;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class LibraryCountCallback implements Callback<LibraryCount> {

    public static String LIBRARY_COUNT_UPDATED = "LIBRARY_COUNT_UPDATED";

    @Override
    public void onResponse(Call<LibraryCount> call, Response<LibraryCount> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            CurrentUser.get().setMyDocumentsCount(response.body().getDocumentsCount());
            CurrentUser.get().setMyQuestionsCount(response.body().getQuestionsCount());

            // Posted after both counts are set, so subscribers reading CurrentUser get the new
            // values.
            EventBus.getDefault().post(LIBRARY_COUNT_UPDATED);
        }
    }

    @Override
    public void onFailure(Call<LibraryCount> call, Throwable t) {
        // do nothing
    }
}
