/*
 * Applies a full question fetch to a cached QuestionModel. On 200 it copies the answer thread id
 * and rebuilds the thread list, taking flagged state from the question's flag list. It recounts
 * answers for multi-answer questions, saves the model through CurrentUser, stamps the response
 * body with screen, id and load flags, and posts it in two forms. On 404 the question is announced
 * as removed and deleted from the database. Other codes go to StandardCallback. A transport
 * failure posts a failed QAFullViewEvent before the parent's failure handling runs.
 */
package com.mitevel.mitevel.API.Callbacks.QA;

import android.widget.Toast;

import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.API.Models.QA.QuestionData;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.QARemoveEvent;
import com.mitevel.mitevel.Models.Events.STI.QAFullViewEvent;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.mitevel.mitevel.Persistence.Database.DatabaseManager;
import com.mitevel.mitevel.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class QAFullViewCallback extends StandardCallback<QuestionData> {

    /**
     * The caller's model, mutated in place and then saved through CurrentUser.
     */
    private QuestionModel qaItem;
    /**
     * Neither flag affects processing; both are copied onto the response body so subscribers can
     * tell a polling refresh or first load from other fetches.
     */
    private boolean pollingMode;
    private boolean initialLoad;

    public QAFullViewCallback(QuestionModel qaItem, boolean initialLoad, String screen, boolean pollingMode) {
        // The same unavailable-question text is given to the parent as both its title and its
        // message.
        super(screen, MyApplication.getAppContext().getString(R.string.question_unavailable), MyApplication.getAppContext().getString(R.string.question_unavailable));
        this.qaItem = qaItem;
        this.initialLoad = initialLoad;
        this.pollingMode = pollingMode;
    }

    @Override
    public void onResponse(Call<QuestionData> call, Response<QuestionData> response) {
        switch(response.code()) {
            case 200:
                qaItem.setAnswerThreadId(response.body().getAnswerThreadId());
                List<QAThread> result = new ArrayList<>();
                Set<Long> flaggedIds = new HashSet<>();

                // With no flags, the server's list is used as is, so each thread keeps whatever
                // flagged value it was parsed with.
                if (response.body().getQuestion().getFlags().isEmpty()) {
                    qaItem.setThreadsList(response.body().getThreads());
                } else {
                    // collect the ids of all flagged threads
                    for (QAThread flaggedThread : response.body().getQuestion().getFlags()) {
                        // A set gives a constant-time membership test for each thread below.
                        // Example: flags {5, 9}, and threads 5 and 7, where 7 has comment thread
                        // 9; then 5 is flagged, 7 is not, and 9 is flagged.
                        flaggedIds.add(flaggedThread.getThreadId());
                    }

                    // mark each thread and its comment threads as flagged or not
                    for (QAThread upToDate : response.body().getThreads()) {
                        // Assigning false explicitly clears any flagged value the thread was
                        // parsed with. Only one level of comment threads is visited.
                        upToDate.setFlagged(flaggedIds.contains(upToDate.getThreadId()));

                        for (QAThread childThread : upToDate.getCommentThreads()) {
                            childThread.setFlagged(flaggedIds.contains(childThread.getThreadId()));
                        }

                        result.add(upToDate);
                    }
                    qaItem.setThreadsList(result);
                }

                String questionType = response.body().getQuestion().getType();
                qaItem.setType(questionType);
                // For other question types numAnswers is not touched. Example: top-level threads
                // typed answer, comment, answer give 2; comment threads are not counted.
                if(questionType.equals("multi-answer")) {
                    int numAnswers = 0;
                    for(QAThread qaThread : qaItem.getThreadsList()) {
                        if(qaThread.getType().equals("answer")) {
                            numAnswers += 1;
                        }
                    }
                    qaItem.setNumAnswers(numAnswers);
                }

                // The model is saved only after the thread list and answer count are final.
                CurrentUser.get().updateQAWithFullview(qaItem);

                // The fullview call lacks a screen and a question ID, so we have to pass that in explicitly
                response.body().setScreen(screen);
                response.body().setQuestionId(qaItem.getQuestionId());
                response.body().setInitialLoad(initialLoad);
                response.body().setFromPolling(pollingMode);

                // The body is posted both on its own and wrapped in a QAFullViewEvent, so
                // subscribers of either type receive it.
                EventBus.getDefault().post(response.body());
                EventBus.getDefault().post(new QAFullViewEvent(true, response.body()));
                break;

            case 404:
                // The question is no longer available
                EventBus.getDefault().post(new QARemoveEvent(qaItem.getQuestionId()));
                EventBus.getDefault().post("myQuestionsUpdated");
                DatabaseManager.get().getQADBManager().deleteQuestion(qaItem.getQuestionId());

                // The toast is shown only on this one screen; other screens get the events alone.
                if(screen.equals("QA Full View")) {
                    Toast.makeText(MyApplication.getAppContext(), R.string.question_unavailable, Toast.LENGTH_LONG).show();
                }
                EventBus.getDefault().post(new QAFullViewEvent(false, response.body()));
                break;

            default:
                // Unlike the failure path, no QAFullViewEvent is posted for other codes; only the
                // parent's handling runs.
                super.onResponse(call, response);
        }
    }

    @Override
    public void onFailure(Call<QuestionData> call, Throwable t) {
        // Posted before the parent's failure handling, so subscribers hear of the failure first.
        EventBus.getDefault().post(new QAFullViewEvent(false, null));
        super.onFailure(call, t);

    }
}
