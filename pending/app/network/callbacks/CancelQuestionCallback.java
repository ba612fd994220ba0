/*
 * Handles the reply to a question cancellation. A 204 marks the matching local question Cancelled
 * inside a Realm transaction, then marks it viewed, refreshes user info and posts a
 * cancellationSuccess event. Any other code goes to the base callback.
 */
package app.network.callbacks;

import app.prilevio.ui.PrefsHolder;

import de.greenrobot.event.EventBus;

import app.callbacks2.ResponseCallback;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Callbacks.BaseCallback;
import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO;

import io.realm.RealmQuery;
import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Listens for a successful question cancellation and marks the question as cancelled.
 */
public final class CancelQuestionCallback extends BaseCallback {

    /**
     * Must be set by the caller before the response arrives; otherwise it stays 0.
     */
    public long questionId;

    public CancelQuestionCallback(String screen, String category, String action) {
        super(screen, category, action);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        final long questionId = this.questionId;
        if (response.code() == 204) {
            Realm realm = PrefsHolder.getInstance().realmHolder.realm;
            try {
                realm.beginTransaction();
                RealmQuery RealmQuery = realm.where(QuestionDO.class);
                RealmQuery.equalTo("id", questionId);
                // Matches on both id and the current user, so a question owned by another user is
                // never changed here.
                RealmQuery.equalTo("userId", AppSession.getCurrentUser().getUserId());
                ((QuestionDO) RealmQuery.findFirst()).setDerivedQuestionStatus("Cancelled");
                realm.commitTransaction();
            } catch (Exception e) {
                // Any failure, including a missing row that makes the status call throw on null,
                // rolls the transaction back; the steps after the try still run.
                realm.cancelTransaction();
            }
            AppSession.markQuestionViewed(questionId);
            // Refresh the user's info.
            RestClient.getInstance().getUserService().getUserInfo().enqueue(new ResponseCallback("", "", "",2));
            EventBus.getDefault().post("cancellationSuccess");
        } else {
            super.onResponse(call, response);
        }
    }
}
