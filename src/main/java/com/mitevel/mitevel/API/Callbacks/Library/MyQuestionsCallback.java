/*
 * Loads the questions the user has asked into the library. On HTTP 200 it stores them on
 * CurrentUser, posts MY_QUESTIONS_UPDATED, and marks the user as new to Q&A when the total asked
 * count is 0. Other statuses and failures do nothing.
 */
package com.mitevel.mitevel.API.Callbacks.Library;

import com.mitevel.mitevel.API.Models.QA.AskedQuestions;
import com.mitevel.mitevel.Application.CurrentUser;

import java.net.HttpURLConnection;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyQuestionsCallback implements Callback<AskedQuestions>{


    public static final String MY_QUESTIONS_UPDATED = "myQuestionsUpdated";

    public MyQuestionsCallback(){}

    @Override
    public void onResponse(Call<AskedQuestions> call, Response<AskedQuestions> response) {
        if(response.code() == HttpURLConnection.HTTP_OK){
            CurrentUser.get().updateLibraryWithMyQuestions(response.body().getAskedQuestions());
            EventBus.getDefault().post(MY_QUESTIONS_UPDATED);
            // The flag is only set to true here and is never cleared by this callback.
            if(response.body().getTotalQuestionsAsked() == 0) {
                CurrentUser.get().setIsNewToQAExperience(true);
            }
        }
    }

    @Override
    public void onFailure(Call<AskedQuestions> call, Throwable t) {}
}
