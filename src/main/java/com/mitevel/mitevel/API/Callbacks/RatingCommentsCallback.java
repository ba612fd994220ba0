/*
 * Posts a ContentCommentsList over EventBus, stamped with the screen given at construction, only
 * when the response is HTTP 200 and holds at least one comment. Other statuses, empty lists and
 * transport failures post nothing, so subscribers get no signal in those cases.
 */
package com.mitevel.mitevel.API.Callbacks;

import com.mitevel.mitevel.API.Models.ContentCommentsList;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class RatingCommentsCallback implements Callback<ContentCommentsList> {
    private String screen;

    public RatingCommentsCallback(String screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<ContentCommentsList> call, Response<ContentCommentsList> response) {
        if (response.code() == HttpURLConnection.HTTP_OK && !response.body().getComments().isEmpty()) {
            ContentCommentsList comments = response.body();
            comments.setScreen(screen);
            EventBus.getDefault().post(comments);
        }
    }

    @Override
    public void onFailure(Call<ContentCommentsList> call, Throwable t) {

    }
}
