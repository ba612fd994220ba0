/*
 * On a press, optionally shows the progress dialog, logs the tap, and starts an asynchronous pay
 * request whose result QAPayCallback handles. Both the page and the question id are passed to that
 * callback.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.API.Callbacks.QA.QAPayCallback;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.MyApplication;

import java.util.Map;

/**
 * The tutor-questions popup's positive button (QaUtils.showTutorPopup): pays for the question with
 * a tutor question, showing the caller's progress dialog until QAPayCallback posts its QAPaymentEvent.
 */
public class TutorQuestionsAlertDialogListener implements MaterialDialog.SingleButtonCallback {
    private final Map<String, String> params;
    private final long questionId;
    private final String page;
    private final MaterialDialog progressDialog;

    public TutorQuestionsAlertDialogListener(Map<String, String> params, long questionId, String page, MaterialDialog progressDialog) {
        this.params = params;
        this.questionId = questionId;
        this.page = page;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // A null progress dialog is allowed. In that case nothing is shown, but the payment call
        // is still made.
        if (progressDialog != null) {
            progressDialog.show();
        }
        // Unlike the cancel listener, this does not add "Page" to params. The page goes to
        // QAPayCallback instead.
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Tutor Questions Popup - Ask Tutor Tapped", params);
        // enqueue returns immediately, so onClick finishes before the payment result arrives.
        RestClient.get().getQAService().payForQAWithTutorQuestion(questionId).enqueue(new QAPayCallback(page, questionId));
    }
}
