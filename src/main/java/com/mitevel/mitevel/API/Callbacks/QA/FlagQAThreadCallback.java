/*
 * Applies a successful thread-flag request locally. On 200 or 204, the thread object passed in is
 * marked flagged and stored against the question in CurrentUser, and a string event is posted.
 * Other codes go to StandardCallback.
 */
package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.Application.CurrentUser;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class FlagQAThreadCallback extends StandardCallback<IgnoredResponse> {
    public static final String THREAD_FLAGGED = "threadFlagged";

    private QAThread thread;
    private long questionId;

    public FlagQAThreadCallback(String screen, QAThread thread, long questionId) {
        super("SelectQAOptionActivity", screen, screen);
        this.thread = thread;
        this.questionId = questionId;
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        // Unlike the cancel callback, both 200 and 204 count as success here.
        if(response.code() == HttpURLConnection.HTTP_NO_CONTENT || response.code() == HttpURLConnection.HTTP_OK) {
            // The same thread instance given to the constructor is mutated before it is handed to
            // CurrentUser, so every holder of that reference sees the flag too.
            thread.setFlagged(true);
            CurrentUser.get().flagThread(questionId, thread);
            EventBus.getDefault().post(THREAD_FLAGGED);
        } else {
            super.onResponse(call, response);
        }
    }
}
