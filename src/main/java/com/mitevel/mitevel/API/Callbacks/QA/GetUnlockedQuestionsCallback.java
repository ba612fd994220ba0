package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Models.Documents.UnlockedContentResponse;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Utils.TimeUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
    This callback is called after the page before it in the paging succeeds. It triggers a call for
    the next page if there is one.
 */
public class GetUnlockedQuestionsCallback implements Callback<UnlockedContentResponse> {

    /**
     * A 200 page that brings new unlocks enqueues another callback of this class, so paging runs
     * as a chain. A non-200 reply or a failure ends the chain silently.
     */
    @Override
    public void onResponse(Call<UnlockedContentResponse> call, Response<UnlockedContentResponse> response) {
        if(response.code() == 200) {
            List<UnlockedContentResponse.UnlockedContent> unlockedPage = response.body().getUnlockedContent();
            Set<String> questionIds = new HashSet<>();

            // collect the questions from this page that aren't unlocked yet
            for(UnlockedContentResponse.UnlockedContent question : unlockedPage) {
                if(!CurrentUser.get().hasUnlockedQuestion(question.getTypeId())) {
                    // this is a new question being unlocked
                    questionIds.add(String.valueOf(question.getTypeId()));
                }
            }

            // Keep paging only while a page brings new unlocks
            if(!questionIds.isEmpty()) {
                CurrentUser.get().addUnlockedQuestions(questionIds);

                // get the next page of results if there is one and update the last time
                String lastUpdateTime = TimeUtils.getFormattedDate(unlockedPage.get(unlockedPage.size()-1).getUnlockDate());
                RestClient.get().getUserService().getUnlockedQuestions(lastUpdateTime).enqueue(new GetUnlockedQuestionsCallback());
                // The stored sync time is parsed back from the same string that was sent as the
                // cursor.
                CurrentUser.get().setTimeOfLastQuestionUnlocksSync(TimeUtils.getDate(lastUpdateTime).getTime());
            }
        }
    }

    @Override
    public void onFailure(Call<UnlockedContentResponse> call, Throwable t) {
    }
}
