/*
 * Confirms or rolls back the removal of a like or dislike that was already cleared locally. A 200
 * shows an unrated toast. Any other status, or a failure, restores the previous rating and shows a
 * failure toast. In every path, a RatingEvent with the id and the earlier direction is posted.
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

public class UnrateContentCallback implements Callback<IgnoredResponse> {

    private String contentType;
    private long contentId;
    /**
     * The rating held before removal: true restores a like, false restores a dislike.
     */
    private boolean hadLiked;

    public UnrateContentCallback(String contentType, long contentId, boolean hadLiked) {
        this.contentType = contentType;
        this.contentId = contentId;
        this.hadLiked = hadLiked;
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        switch (response.code()) {
            case 200:
                Toast.makeText(MyApplication.getAppContext(), R.string.content_unrated,
                        Toast.LENGTH_LONG).show();
                break;
            default:
                undoRating();
                break;
        }
        EventBus.getDefault().post(new RatingEvent(contentId, hadLiked));
    }

    @Override
    public void onFailure(Call<IgnoredResponse> call, Throwable t) {
        undoRating();
        EventBus.getDefault().post(new RatingEvent(contentId, hadLiked));
    }

    private void undoRating() {
        // hadLiked picks like or dislike, and contentType picks question or document. For example,
        // contentType "document" with hadLiked false calls dislikeDocument. Unknown types restore
        // nothing but still show the toast.
        if (hadLiked) {
            switch (contentType) {
                case "question":
                    CurrentUser.get().likeQuestion(contentId);
                    break;
                case "document":
                    CurrentUser.get().likeDocument(contentId);
                    break;
            }
        } else {
            switch (contentType) {
                case "question":
                    CurrentUser.get().dislikeQuestion(contentId);
                    break;
                case "document":
                    CurrentUser.get().dislikeDocument(contentId);
                    break;
            }
        }
        Toast.makeText(MyApplication.getAppContext(), R.string.failed_to_reset, Toast.LENGTH_LONG).show();
    }
}
