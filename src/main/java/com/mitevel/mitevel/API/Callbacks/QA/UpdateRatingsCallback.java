/*
 * Keeps the current user's local ratings in step with the server, one batch per response. The
 * ratings in each 200 response are applied to CurrentUser by content type. If any rating was
 * applied, the next batch is requested from the last rating's updated time with a fresh instance
 * of this callback, and that time is saved in PreferencesManager. The chain stops on a batch with
 * no recognized ratings, on a non-200 code, or on a failure.
 */
package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Models.ContentRating;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Persistence.PreferencesManager;
import com.mitevel.mitevel.Utils.TimeUtils;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the api call to get the ratings of the content (documents, questions, and answers)
 * that the user recently liked or disliked.  Ratings are fetched in batches, so whenever a batch
 * contains ratings we fetch the ratings after the last rating we just got, until none are left.
 */
public class UpdateRatingsCallback implements Callback<List<ContentRating>> {
    @Override
    public void onResponse(Call<List<ContentRating>> call, Response<List<ContentRating>> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            // Counts only ratings whose type matched a case below. Unknown types skip the
            // increment, so a non-empty batch holding only unknown types still ends the chain.
            int numberOfRatingsFetched = 0;
            for (ContentRating rating : response.body()) {
                long itemId = rating.getTypeId();
                switch(rating.getContentType()) {
                    case "question":
                        if (rating.isLike()) {
                            CurrentUser.get().likeQuestion(itemId);
                        }
                        else if (rating.isDislike()) {
                            CurrentUser.get().dislikeQuestion(itemId);
                        }
                        else if (!rating.isLike() && !rating.isDislike()) {
                            CurrentUser.get().removeQuestionRating(itemId);
                        }
                        break;

                    case "document":
                        if (rating.isLike()) {
                            CurrentUser.get().likeDocument(itemId);
                        }
                        else if (rating.isDislike()) {
                            CurrentUser.get().dislikeDocument(itemId);
                        }
                        else if (!rating.isLike() && !rating.isDislike()) {
                            CurrentUser.get().removeDocumentRating(itemId);
                        }
                        break;

                    case "answers":
                        if (rating.isLike()) {
                            CurrentUser.get().addAnswerUpvote(itemId);
                        }
                        else if (rating.isDislike()) {
                            CurrentUser.get().addAnswerDownvote(itemId);
                        }
                        else if (!rating.isLike() && !rating.isDislike()) {
                            CurrentUser.get().removeAnswerVote(itemId);
                        }
                        break;

                    default:
                        continue;
                }
                numberOfRatingsFetched++;
            }

            if (numberOfRatingsFetched > 0) {
                // The cursor is the last element of the body, whatever its type, so its updated
                // time sets where the next batch begins.
                ContentRating lastRating = response.body().get( response.body().size() - 1 );
                Call<List<ContentRating>> newCall = RestClient.get().getUserService().
                        fetchContentRatings(lastRating.getUpdatedTime());
                newCall.enqueue(new UpdateRatingsCallback());

                // The same updated-time string is parsed to epoch milliseconds, so the saved fetch
                // time matches the cursor just sent.
                long millis = TimeUtils.getDate(lastRating.getUpdatedTime()).getTime();
                PreferencesManager.get().setTimeOfLastRatingsFetch(millis);
            }

        }
    }

    /**
     * Failures are dropped: no retry is queued, and the saved fetch time stays at the last batch
     * that succeeded.
     */
    @Override
    public void onFailure(Call<List<ContentRating>> call, Throwable t) {

    }
}
