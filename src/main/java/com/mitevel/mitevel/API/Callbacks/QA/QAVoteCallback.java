/*
 * Settles a vote against CurrentUser. When the server answers with anything other than 200, or the
 * call fails, the vote for the thread is removed from CurrentUser. In every case a RatingEvent
 * with the thread id and like direction is posted, and that event carries no success flag of its
 * own.
 */
package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Models.Events.RatingEvent;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class QAVoteCallback implements Callback<IgnoredResponse> {

    private QAThread currentThread;
    /**
     * Used only to fill the RatingEvent; it does not change which branch runs.
     */
    private boolean isLiking;

    public QAVoteCallback(QAThread currentThread, boolean isLiking) {
        this.currentThread = currentThread;
        this.isLiking = isLiking;
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        //If the API call failed remove answerVote from Current User
        if(response.code() != HttpURLConnection.HTTP_OK) {
            CurrentUser.get().removeAnswerVote(currentThread.getThreadId());
        }
        // Posted after the optional removal, for success and failure alike.
        EventBus.getDefault().post(new RatingEvent(currentThread.getThreadId(), isLiking));
    }

    @Override
    public void onFailure(Call<IgnoredResponse> call, Throwable t) {
        //Remove answerVote from Current User and notify the user
        CurrentUser.get().removeAnswerVote(currentThread.getThreadId());
        EventBus.getDefault().post(new RatingEvent(currentThread.getThreadId(), isLiking));
    }
}
