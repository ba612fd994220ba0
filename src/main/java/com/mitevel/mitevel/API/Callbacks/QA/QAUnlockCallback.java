/*
 * Handles the server reply to a question unlock request and tells listeners the result through a
 * QuestionUnlockedEvent on the default EventBus. On HTTP 200 it records the question as unlocked
 * for the current user, spends one unlock, reports to analytics and Apptentive, then posts a
 * success event. Any other status, and a failed call, post a failure event instead. One
 * constructor takes a QuestionModel and the other takes a bare id plus a source string.
 */
package com.mitevel.mitevel.API.Callbacks.QA;

import apptentive.com.android.feedback.Apptentive;
import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.QuestionUnlockedEvent;
import com.mitevel.mitevel.Models.QA.QuestionModel;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class QAUnlockCallback extends StandardCallback<IgnoredResponse> {
    public static final String UNLOCK_QA_SUCCESS = "unlockQaSuccess";

    private long questionId;
    private QuestionModel question;
    /**
     * Stays empty with the model-based constructor, and only the id-based constructor sets it.
     */
    private String source = "";

    public QAUnlockCallback(String activityScreen, String eventCategory, String eventAction, QuestionModel question) {
        super(activityScreen, eventCategory, eventAction);
        this.question = question;
        // The id is read from the model at once, so question must not be null for this
        // constructor.
        this.questionId = question.getQuestionId();
    }

    public QAUnlockCallback(long questionId, String activityScreen, String providedSource, String eventCategory, String eventAction) {
        super(activityScreen, eventCategory, eventAction);
        this.questionId = questionId;
        // question stays null on this path, so onResponse always takes the source-based event
        // branch.
        this.source = providedSource;
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        super.onResponse(call, response);
        if (response.code() == 200) {
            CurrentUser.get().addUnlockedQuestion(questionId);
            CurrentUser.get().useUnlock();

            Map<String,String> attr = new HashMap<>();
            attr.put("Content Type", "Question");
            attr.put("Content ID", String.valueOf(questionId));
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Unlock - Complete", attr);

            Apptentive.engage("question_unlocked");

            // "AnswerCard" sources, and callbacks without a QA object, get the event built from the
            // source string. All others get the event built from the QA object, after its count changes.
            if (source.equals("AnswerCard") || question == null) {
                EventBus.getDefault().post(new QuestionUnlockedEvent(source, true, screen));
            } else {
                // update question unlock num and emit event to update views
                question.setNumUnlocks(question.getNumUnlocks() + 1L);
                EventBus.getDefault().post(new QuestionUnlockedEvent(question, true, screen));
            }
        } else {
            // Non-200 replies, including other 2xx codes, post a failure event without touching
            // the user's unlocks.
            EventBus.getDefault().post(new QuestionUnlockedEvent(false, screen));
        }
    }

    @Override
    public void onFailure(Call<IgnoredResponse> call, Throwable t) {
        super.onFailure(call, t);
        // Let listeners know the unlock did not go through
        EventBus.getDefault().post(new QuestionUnlockedEvent(false, screen));
    }
}
