/*
 * Reports the result of posting a comment. On 200, the server-assigned thread id is written both
 * into CurrentUser's record of the comment and onto the comment object itself. A successful
 * QACommentEvent is then posted, carrying the constructor's thread id, the returned comment thread
 * and the two flags. A non-200 code or a transport failure posts a failed QACommentEvent with no
 * other data.
 */
package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Models.QA.QACommentResponse;
import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Models.Events.STI.QACommentEvent;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class QACommentCallback implements Callback<QACommentResponse> {

    /**
     * The locally created comment; its thread id is filled in from the response.
     */
    private QAThread comment;
    /**
     * Sent in the event as its id; it is kept separate from the comment's own thread id assigned
     * by the server.
     */
    private long threadId;
    private boolean isCommentForAnswer;
    private boolean doesCommentInitiateClarityRequest;

    public QACommentCallback(QAThread comment, long threadId, boolean isCommentForAnswer, boolean doesCommentInitiateClarityRequest) {
        this.comment = comment;
        this.threadId = threadId;
        this.isCommentForAnswer = isCommentForAnswer;
        this.doesCommentInitiateClarityRequest = doesCommentInitiateClarityRequest;
    }

    @Override
    public void onResponse(Call<QACommentResponse> call, Response<QACommentResponse> response) {
        if(response.code() == HttpURLConnection.HTTP_OK) {
            // CurrentUser is updated before the next line overwrites the comment's thread id, so
            // updateThreadId still sees the comment carrying its previous id.
            CurrentUser.get().updateThreadId(comment, response.body().getCommentThread().getThreadId());
            comment.setThreadId(response.body().getCommentThread().getThreadId());
            QACommentEvent qaCommentEvent = new QACommentEvent(true);
            qaCommentEvent.setId(threadId);
            qaCommentEvent.setThread(response.body().getCommentThread());
            qaCommentEvent.setCommentForAnswer(isCommentForAnswer);
            qaCommentEvent.setDoesCommentInitiateClarityRequest(doesCommentInitiateClarityRequest);
            EventBus.getDefault().post(qaCommentEvent);
        } else {
            // The failure event holds only false, so subscribers get no id, thread or flags to
            // match it against.
            EventBus.getDefault().post(new QACommentEvent(false));
        }
    }

    @Override
    public void onFailure(Call<QACommentResponse> call, Throwable t) {
        EventBus.getDefault().post(new QACommentEvent(false));
    }
}
