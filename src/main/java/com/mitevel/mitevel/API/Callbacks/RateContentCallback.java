/*
 * Confirms or rolls back a like or dislike that the current user already holds locally. A 200
 * shows a liked or disliked toast. Any other status, or a failure, removes the local rating and
 * shows a failure toast. In every path, a RatingEvent with the content id and direction is posted
 * afterwards.
 */
package com.mitevel.mitevel.API.Callbacks;

import android.widget.Toast;

import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.RatingEvent;
import com.mitevel.mitevel.R;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateContentCallback implements Callback<IgnoredResponse> {

    private String contentType;
    private long contentId;
    private boolean isLiking;

    public RateContentCallback(String contentType, long contentId, boolean isLiking) {
        this.contentType = contentType;
        this.contentId = contentId;
        this.isLiking = isLiking;
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        switch (response.code()) {
            case 200:
                Toast.makeText(MyApplication.getAppContext(), isLiking ? R.string.content_liked : R.string.content_disliked,
                        Toast.LENGTH_LONG).show();
                break;
            default:
                undoRating();
                break;
        }
        EventBus.getDefault().post(new RatingEvent(contentId, isLiking));
    }

    @Override
    public void onFailure(Call<IgnoredResponse> call, Throwable t) {
        undoRating();
        EventBus.getDefault().post(new RatingEvent(contentId, isLiking));
    }

    private void undoRating() {
        // Only "question" and "document" have a local rating to remove; any other type skips
        // removal but still shows the toast. A null contentType throws NullPointerException in the
        // string switch.
        switch (contentType) {
            case "question":
                CurrentUser.get().removeQuestionRating(contentId);
                break;
            case "document":
                CurrentUser.get().removeDocumentRating(contentId);
                break;
        }
        Toast.makeText(MyApplication.getAppContext(), R.string.failed_to_rate, Toast.LENGTH_LONG).show();
    }
}
