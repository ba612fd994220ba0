/*
 * Lets the user pick a reason to cancel a question or to flag a question or thread, sends it to
 * the QA service, and waits for the outcome over EventBus. onCreate reads the mode from the intent
 * and relabels the reasons for flagging. onReasonClick keeps one button checked and stores its
 * text. performQAAction validates any free-text reason, shows a progress dialog and enqueues the
 * matching call. The onEvent handlers, registered in onCreate and unregistered in onDestroy,
 * dismiss that dialog and then finish the screen or show a snackbar.
 */
package com.mitevel.mitevel.Activities.QA;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitevel.mitevel.API.Callbacks.QA.CancelQACallback;
import com.mitevel.mitevel.API.Callbacks.QA.FlagQAThreadCallback;
import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.Core.TransitionActivity;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;
import com.rey.material.widget.RadioButton;


import java.util.List;

import app.mask.AppUtils;
import events.QuestionCancelEvent;
import retrofit2.Call;
import de.greenrobot.event.EventBus;
import com.afollestad.materialdialogs.MaterialDialog;

public class SelectQAOptionActivity extends TransitionActivity {

    @BindView(R.id.actionButton)
    Button actionButton;
    @BindView(R.id.explanation)
    TextView explanation;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.reason1)
    RadioButton reason1;
    @BindView(R.id.reason2)
    RadioButton reason2;
    @BindView(R.id.reason3)
    RadioButton reason3;
    @BindView(R.id.reason4)
    RadioButton reason4;
    @BindView(R.id.other)
    RadioButton other;
    @BindView(R.id.otherText)
    EditText otherText;
    @BindString(R.string.unable_to_flag)
    String unableToFlag;
    @BindViews({R.id.reason1, R.id.reason2, R.id.reason3, R.id.reason4, R.id.other})
    List<RadioButton> radioButtons;
    @BindView(R.id.parent)
    View parent;

    public int mode; // 0: cancel, 1: flag question, 2: flag thread
    /**
     * Text sent as the reason; it starts as the localized Other label until a button is clicked or
     * typed text replaces it.
     */
    public String selectedReason;
    /**
     * String resource id for the success toast, chosen in onCreate by mode.
     */
    public int toastMessage;
    public QAThread thread;
    public long questionId;
    /**
     * Built in onCreate, shown before each request and dismissed by the event handlers, so it must
     * exist before any event arrives.
     */
    public MaterialDialog progressDialog;

    public void onEvent(QuestionCancelEvent event) {
        // Events for other questions are ignored.
        if (event.questionId == questionId) {
            progressDialog.dismiss();
            finish();
        }
    }

    public void onEvent(SnackbarEvent event) {
        // Only failures tagged with this screen's source string are handled. It is the same tag
        // CancelQACallback and FlagQAThreadCallback give their base callback.
        if (event.getScreen().equals("SelectQAOptionActivity")) {
            progressDialog.dismiss();
            AppUtils.showSuccessSnackbar(parent, event.getMessage());
        }
    }

    public void onEvent(String message) {
        // Only these two plain-string messages end the screen with RESULT_OK; any other string is
        // ignored.
        if (message.equals("cancellationSuccess") || message.equals("threadFlagged")) {
            progressDialog.dismiss();
            Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show();
            setResult(RESULT_OK);
            finish();
        }
    }

    public SelectQAOptionActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_option);
        ButterKnife.bind(this);

        // Registering here lets the request callbacks' events reach the onEvent handlers for the
        // screen's whole life.
        EventBus.getDefault().register(this);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        screenName = "Cancel Question";
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing extra gives 0, the cancel mode; any non-zero value switches the labels to flag
        // wording.
        this.mode = getIntent().getIntExtra("mode", 0);
        selectedReason = getString(R.string.other);
        if (mode != 0) {
            screenName = "Flag Question";
            setTitle(R.string.flag_message);
            explanation.setText(R.string.let_us_know_the_issue);
            reason4.setVisibility(View.VISIBLE);
            reason1.setText(R.string.profanity_reason);
            reason2.setText(R.string.sharing_popular_answers_reason);
            reason3.setText(R.string.irrelevant_question_reason);
            actionButton.setText(R.string.flag_message);
            // The thread is read only in flag modes, so in cancel mode it stays null.
            thread = getIntent().getParcelableExtra("THREAD");
            selectedReason = getString(R.string.other);
        }
        toastMessage = mode == 0 ? R.string.success_cancel_qa : R.string.success_flag_message;
        // A missing questionId extra gives 0; the same value is also stored in contentId.
        contentId = questionId = getIntent().getLongExtra("questionId", 0);

        builder.content(R.string.uploading_file);
        builder.progress(true, 0);
        // The dialog cannot be dismissed by back or outside taps, so only the event handlers close
        // it.
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        progressDialog = builder.build();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.reason1, R.id.reason2, R.id.reason3, R.id.reason4, R.id.other})
    public void onReasonClick(RadioButton selectedReasonButton) {
        // Unchecks every button except the clicked one, keeping at most one reason checked.
        for (RadioButton button : radioButtons) {
            if (button.getId() != selectedReasonButton.getId()) {
                button.setChecked(false);
            }
        }
        selectedReason = selectedReasonButton.getText().toString();
    }

    @OnClick(R.id.actionButton)
    public void performQAAction() {
        // With Other checked, the typed text replaces selectedReason; text such as three spaces
        // trims to empty, shows a mode-specific error and sends nothing.
        if (other.isChecked()) {
            String currentReason = otherText.getText().toString().trim();
            if (currentReason.isEmpty()) {
                if (mode == 0) {
                    AppUtils.showSuccessSnackbar(parent, getString(R.string.cancel_reason_error));
                } else {
                    AppUtils.showSuccessSnackbar(parent, getString(R.string.flag_reason_error));
                }
                return;
            } else {
                selectedReason = currentReason;
            }
        }

        // Shown before enqueueing so it covers the whole request; the handlers dismiss it.
        progressDialog.show();

        switch (mode) {
            case 0: {
                // Cancel an existing question
                Call<IgnoredResponse> call = RestClient.get().getQAService().cancelQuestion(questionId, selectedReason);
                String failedMessage = getString(R.string.submission_failed);
                // This tag must match the string checked in
                // onEvent(SnackbarEvent).
                CancelQACallback callback = new CancelQACallback(failedMessage, questionId);
                call.enqueue(callback);
                break;
            }

            case 1: {
                // flag a question for moderation
                Call<IgnoredResponse> call = RestClient.get().getQAService().flagQuestionForModeration(questionId, selectedReason);
                // Flags only the question, but the callback still receives the thread, which may
                // be null.
                call.enqueue(new FlagQAThreadCallback(unableToFlag, thread, questionId));
                break;
            }

            case 2: {
                // flag a thread for moderation
                long threadId = (thread == null) ? getIntent().getLongExtra("thread_id", 0) : thread.getThreadId();
                Call<IgnoredResponse> call = RestClient.get().getQAService().flagForModeration(questionId, threadId, selectedReason);
                call.enqueue(new FlagQAThreadCallback(unableToFlag, thread, questionId));
                break;
            }

        }
    }
}
