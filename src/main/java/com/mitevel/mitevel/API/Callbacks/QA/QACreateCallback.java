/*
 * Builds a local question record when the callback is constructed. If the server answers 201
 * Created, the record gets the server's question id, is added to the CurrentUser library, has its
 * last-viewed time refreshed, and a QASubmittedEvent is posted. Any other code, and any transport
 * failure, logs a "Create Question Failed" analytics event and posts a snackbar with the
 * submit-failure text for the screen.
 */
package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Models.QA.ModifyQuestionResponse;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.QASubmittedEvent;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.mitevel.mitevel.R;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QACreateCallback implements Callback<ModifyQuestionResponse> {

    private String screen;
    private QuestionModel question;
    /**
     * Read from app resources when the object is built, so the application context must already
     * exist at that point.
     */
    private String errorMessage = MyApplication.getAppContext().getString(R.string.submit_question_failure);

    public QACreateCallback(String title, String screen, String subject, String mode) {
        this.screen = screen;

        // Local copy of the question, added to the library once the server accepts it
        Date currentDate = new Date();
        question = new QuestionModel();
        question.setAskedByUser(true);
        question.setTitle(title);
        question.setAskedDate(currentDate);
        // Price 300, type "multi-answer" and status "Awaiting Payment" are fixed defaults; only
        // title, subject and mode come from the caller. The record has no question id until the
        // response arrives.
        question.setPrice(300);
        question.setType("multi-answer");
        question.setLastUpdateUnix(currentDate.getTime());
        question.setDerivedQuestionStatus("Awaiting Payment");
        question.setSubject(subject);
        question.setMode(mode);
    }

    @Override
    public void onResponse(Call<ModifyQuestionResponse> call, Response<ModifyQuestionResponse> response) {
        // Only 201 counts as success; a 200 goes down the failure branch.
        if(response.code() == HttpURLConnection.HTTP_CREATED) {
            // The id is set first because refreshTimeLastViewed reads it back from the question
            // two lines below, and the library entry is added with it in place.
            question.setQuestionId(response.body().getQuestionId());
            CurrentUser.get().addQuestionToLibrary(question);
            CurrentUser.get().refreshTimeLastViewed(question.getQuestionId());
            EventBus.getDefault().post(new QASubmittedEvent(response.body(), screen));
        } else {
            MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Create Question Failed");
            EventBus.getDefault().post(new SnackbarEvent(screen, errorMessage));
        }
    }

    @Override
    public void onFailure(Call<ModifyQuestionResponse> call, Throwable t) {
        // A transport failure produces the same analytics event and snackbar as a non-201 reply.
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Create Question Failed");
        EventBus.getDefault().post(new SnackbarEvent(screen, errorMessage));
    }
}
