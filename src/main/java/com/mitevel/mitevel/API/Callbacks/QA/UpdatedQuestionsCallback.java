package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Callbacks.Library.MyQuestionsCallback;
import com.mitevel.mitevel.API.Models.QA.AskedQuestions;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Models.QA.QuestionModel;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback for the updated questions api call.  This doesn't actually update anything directly,
 * it takes the updated asked questions and gets the full view info of each of them so that we can
 * update our local saved version of those questions.
 */
public class UpdatedQuestionsCallback implements Callback<AskedQuestions> {
    /**
     * Captured when the update was triggered, not when the response arrives. Changes made while
     * the request was in flight therefore fall after this mark.
     */
    private long timeOfUpdateTrigger;

    public UpdatedQuestionsCallback(long timeOfUpdateTrigger) {
        this.timeOfUpdateTrigger = timeOfUpdateTrigger;
    }

    @Override
    public void onResponse(Call<AskedQuestions> call, Response<AskedQuestions> response) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            // This is set on any 200, even with an empty list, so the next update starts from the
            // trigger time. Non-200 responses and failures leave it unchanged.
            CurrentUser.get().setTimeOfLastQAUpdate(timeOfUpdateTrigger);

            List<QuestionModel> askedQuestions = response.body().getAskedQuestions();
            // The user's full asked-questions list is refetched once for the whole batch, not once
            // per question.
            if (!askedQuestions.isEmpty()) {
                RestClient.get().getQAService().fetchUserAskedQuestions().enqueue(new MyQuestionsCallback());
            }

            // One full-view request goes out per updated question, and each request completes
            // independently.
            for (QuestionModel askedQuestion : askedQuestions) {
                QAFullViewCallback fullViewCallback = new QAFullViewCallback(askedQuestion, false, "", true);
                RestClient.get().getQAService().fetchQuestionFullView(askedQuestion.getQuestionId())
                        .enqueue(fullViewCallback);
            }
        }
    }

    @Override
    public void onFailure(Call<AskedQuestions> call, Throwable t) {

    }
}
