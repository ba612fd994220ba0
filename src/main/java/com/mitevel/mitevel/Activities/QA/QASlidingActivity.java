/*
 * Shared base for question-and-answer screens that unlocks a locked question and opens its PDF
 * attachments. A subclass calls setUp with its log tag and layout, which binds views and registers
 * the activity on the EventBus. REST requests are enqueued with callback objects, and the outcomes
 * this class reacts to come back as EventBus events (QuestionUnlockedEvent, QAAttachmentDLEvent,
 * QuestionData, SnackbarEvent), each filtered by screen tag and question id. Attachment taps
 * arrive as QAAttachmentEvent: users who can view the question go to downloadAttachmentAction, and
 * the rest go to login or the unlock dialog. The handlers read qaItem without a null check, so a
 * subclass must set it before such events can arrive.
 */
package com.mitevel.mitevel.Activities.QA;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.API.Callbacks.QA.GetAttachmentDLInfoCallback;
import com.mitevel.mitevel.API.Callbacks.QA.QAFullViewCallback;
import com.mitevel.mitevel.API.Callbacks.QA.QAUnlockCallback;
import com.mitevel.mitevel.API.Models.QA.QAAttachment;
import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.API.Models.QA.QuestionData;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.Content.ContentActivity;
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Models.Events.QAAttachmentDLEvent;
import com.mitevel.mitevel.Models.Events.QAAttachmentEvent;
import com.mitevel.mitevel.Models.Events.QARemoveEvent;
import com.mitevel.mitevel.Models.Events.QuestionUnlockedEvent;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Content.QAUtils;
import com.mitevel.mitevel.Utils.FormUtils;
import com.mitevel.mitevel.Utils.Views.ViewUtils;
import com.radaee.pdf.Global;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply onUnlockSuccess, called after a matching unlock event, and
 * questionDataLoadedSuccess, called for each matching QuestionData.
 */
public abstract class QASlidingActivity extends ContentActivity {

    /**
     * The dialog text is youHave, then the count, then the singular or plural suffix, joined with
     * no added spaces.
     */
    @BindString(R.string.you_have)
    String youHave;
    @BindString(R.string.unlock_available)
    String unlockAvailable;
    @BindString(R.string.unlocks_available)
    String unlocksAvailable;
    @BindString(R.string.unlock_question_fail)
    String unlockQuestionFail;
    /**
     * Also serves as a marker: a SnackbarEvent carrying exactly this text gets the open-in-browser
     * popup instead of a snackbar.
     */
    @BindString(R.string.load_attachment_fail)
    String loadAttachmentFail;
    @BindColor(R.color.green)
    int green;
    @BindView(R.id.unlock_card)
    View unlockButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    protected QuestionModel qaItem;
    /**
     * Non-null while an attachment open is pending; onEvent(QuestionData) uses this to decide
     * whether to resume the download after a reload.
     */
    protected QAAttachment currentlyClickedAttachment;
    protected QAThread currentlyClickedThread;
    protected MaterialDialog progressDialog;
    protected MaterialDialog downloadProgressDialog;
    protected MaterialDialog useUnlockDialog;
    protected View scrollingView;
    /**
     * Set to true only for "single-answer" questions on unlock, and never reset in this class.
     */
    protected boolean freshlyUnlocked;

    public QASlidingActivity() {
        super(0);
    }

    /**
     * Runs on "Use" in the unlock dialog. The callback gets the screen string "QA Full View",
     * which is the string onEvent(QuestionUnlockedEvent) checks for.
     */
    private MaterialDialog.SingleButtonCallback useUnlockCallback = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            progressDialog.setContent(R.string.unlocking_question);
            progressDialog.show();
            QAUnlockCallback unlockCallback = new QAUnlockCallback(
                    "QA Full View",
                    unlockQuestionFail,
                    unlockQuestionFail,
                    qaItem);
            RestClient.get()
                    .getUserService()
                    .unlockQuestion(String.valueOf(qaItem.getQuestionId()))
                    .enqueue(unlockCallback);
        }
    };

    /**
     * Order matters: the layout must be set before ButterKnife can find views, and the toolbar
     * must be bound before it becomes the action bar.
     */
    protected void setUp(String logTag, int layout) {
        this.logTag = logTag;
        setContentView(layout);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three dialogs are built once here and reused, so onEvent handlers can check
        // isShowing and dismiss them at any time.
        useUnlockDialog = new MaterialDialog.Builder(this)
                .title(R.string.confirm_question_unlock)
                .positiveText(R.string.use)
                .negativeText(android.R.string.no)
                .onPositive(useUnlockCallback)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Declining drops the pending attachment, so a later reload won't start a
                        // download.
                        currentlyClickedAttachment = null;
                    }
                })
                .build();
        useUnlockDialog.getTitleView().setLineSpacing(0f, 1.618f);
        progressDialog = new MaterialDialog.Builder(this)
                .content(R.string.loading_preview)
                .progress(true, 0)
                .cancelable(false)
                .build();
        // Determinate bar from 0 to 100, passed to the download callback, presumably so it can
        // report progress.
        downloadProgressDialog = new MaterialDialog.Builder(this)
                .title(R.string.attachment_download_progress)
                .content(R.string.please_wait)
                .progress(false, 100, false)
                .cancelable(false)
                .build();
        downloadProgressDialog.getTitleView().setLineSpacing(0f, 1.618f);
    }

    /**
     * Logged-out users are sent to login with request code 1, and onActivityResult continues the
     * unlock on RESULT_OK.
     */
    @OnClick(R.id.unlock_answer)
    public void unlockAnswer() {
        if (CurrentUser.get().isLoggedIn()) {
            performUnlockAction();
        } else {
            Intent intent = new Intent(this, LoginSignUpActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * With unlocks 1 the text ends with unlockAvailable, and with 3 it uses unlocksAvailable. At
     * zero or below no dialog appears and the user is routed through FormUtils with "question".
     */
    public void performUnlockAction() {
        long unlocks = CurrentUser.get().getUserInformation().getUnlocksRemaining();
        if (unlocks > 0) {
            Map<String, String> map = new HashMap<>();
            map.put("Content Type", "Question");
            map.put("Content ID", String.valueOf(qaItem.getQuestionId()));
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Unlock - Initiate", map);
            String which;
            if (unlocks == 1) {
                which = unlockAvailable;
            } else {
                which = unlocksAvailable;
            }
            useUnlockDialog.setContent(youHave + unlocks + which);
            useUnlockDialog.show();
        } else {
            FormUtils.openAppropriateActivity(this, "question");
        }
    }

    /**
     * Dialogs are dismissed before finish so none stay attached to a closing activity.
     */
    public void onEvent(QARemoveEvent event) {
        if (event.getQuestionId() == qaItem.getQuestionId()) {
            downloadProgressDialog.dismiss();
            progressDialog.dismiss();
            finish();
        }
    }

    /**
     * The showing dialog decides what the message belongs to: the load/unlock progress dialog
     * first, otherwise the tag-saving dialog inherited from ContentActivity.
     */
    public void onEvent(SnackbarEvent event) {
        if (event.getScreen().equals(logTag)) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                if (event.getMessage().equals(loadAttachmentFail)) {
                    new MaterialDialog.Builder(this)
                            .content(R.string.attachment_fail_popup)
                            .contentLineSpacing(1.618f)
                            .positiveText(R.string.take_me_there)
                            .negativeText(R.string.no_im_good)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Sends the user to the question's web page in an external
                                    // viewer.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(QAUtils.getQuestionUrl(qaItem)));
                                    startActivity(intent);
                                }
                            })
                            .show();
                } else {
                    FormUtils.showBlueSnackbar(parent, event.getMessage(), 0);
                }
            } else if (saveTagsDialog.isShowing()) {
                saveTagsDialog.dismiss();
                FormUtils.showBlueSnackbar(parent, event.getMessage(), 0);
                // Pending tags are marked added only when the message equals the success text.
                if (event.getMessage().equals(taggingSuccess)) {
                    adapter.markPendingAsAdded();
                }
            }
        }
    }

    /**
     * The unlock card is shown only when the question has an answer thread (id not 0) and the user
     * can't view it yet. Otherwise the space kept for the card is removed.
     */
    protected void toggleUnlockButton() {
        if (qaItem.getAnswerThreadId() != 0L && !CurrentUser.get().canViewQuestion(qaItem)) {
            unlockButton.setVisibility(View.VISIBLE);
        } else {
            removeBottomPadding();
        }
    }

    /**
     * The full view keeps 12 top and bottom. Other screens drop padding only for questions not
     * asked by the user, and otherwise leave it unchanged.
     */
    protected void removeBottomPadding() {
        if (logTag.equals("QA Full View")) {
            ViewUtils.setPadding(scrollingView, 0, 12, 0, 12);
        } else if (!qaItem.isAskedByUser()) {
            ViewUtils.setPadding(scrollingView, 0, 0, 0, 0);
        }
    }

    /**
     * The attachment id goes into SessionInfo and the PDF library is initialised before the viewer
     * starts. Path and password both come from QAUtils using the clicked attachment.
     */
    private void openAttachment() {
        SessionInfo.get().setQaAttachmentId(currentlyClickedAttachment.getAttachmentId());
        Global.Init(this);

        String path = QAUtils.getAttachmentPath(currentlyClickedAttachment);
        String password = QAUtils.generateAttachmentPassword(currentlyClickedAttachment);
        Intent intent = new Intent(this, QAAttachmentViewActivity.class);
        intent.putExtra("id", qaItem.getQuestionId());
        intent.putExtra("PDFPath", path);
        intent.putExtra("PDFPswd", password);
        intent.putExtra("attachment_name", currentlyClickedAttachment.getFilename());
        startActivity(intent);
        MyApplication.getAnalyticsTracker().trackScreenView(screenName,
                currentlyClickedAttachment.getAttachmentId());
    }

    /**
     * Any local copy is deleted first so the download starts fresh. The progress dialog may
     * already be up from a reload, so it is shown only if hidden.
     */
    private void startAttachmentDownload() {
        QAUtils.deleteAttachment(currentlyClickedAttachment);
        progressDialog.setContent(R.string.loading_attachment);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        GetAttachmentDLInfoCallback callback = new GetAttachmentDLInfoCallback(
                logTag,
                loadAttachmentFail, loadAttachmentFail,
                currentlyClickedAttachment,
                downloadProgressDialog);
        RestClient.get()
                .getQAService()
                .getAttachmentDownloadInfo(String.valueOf(currentlyClickedAttachment.getAttachmentId()))
                .enqueue(callback);
    }

    /**
     * If the attachment is downloaded and already carries a non-empty salt, it opens at once. If
     * it carries none, the salt stored for this question, thread and attachment is applied when
     * non-empty, and otherwise the file is fetched again. getAttachmentSalt must return non-null.
     */
    protected void downloadAttachmentAction() {
        if (CurrentUser.get().hasDownloadedQAAttachment(currentlyClickedAttachment)) {
            boolean passwordNotNeeded = currentlyClickedAttachment.getSalt() != null
                    && !currentlyClickedAttachment.getSalt().isEmpty();
            if (passwordNotNeeded) {
                openAttachment();
            } else {
                String saltForThisFile = CurrentUser.get().getAttachmentSalt(
                        qaItem, currentlyClickedThread.getThreadId(),
                        currentlyClickedAttachment);
                if (!saltForThisFile.isEmpty()) {
                    currentlyClickedAttachment.setSalt(saltForThisFile);
                    openAttachment();
                } else {
                    startAttachmentDownload();
                }
            }
        } else {
            startAttachmentDownload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so every successful result resumes the unlock.
        if (resultCode == RESULT_OK) {
            performUnlockAction();
        }
    }

    public void onEvent(QAAttachmentEvent event) {
        // Only questions with an answer thread or asked by the user take attachment taps. The
        // attachment and thread are kept for the later download and open steps.
        if (event.getScreen().equals(logTag)
                && (qaItem.getAnswerThreadId() != 0L || qaItem.isAskedByUser())) {
            currentlyClickedAttachment = event.getAttachment();
            currentlyClickedThread = event.getThread();
            if (CurrentUser.get().canViewQuestion(qaItem)) {
                downloadAttachmentAction();
            } else {
                if (CurrentUser.get().isLoggedIn()) {
                    performUnlockAction();
                } else {
                    Intent intent = new Intent(this, LoginSignUpActivity.class);
                    startActivityForResult(intent, 1);
                }
            }

        }
    }

    public void onEvent(QuestionUnlockedEvent event) {
        // This matches the fixed "QA Full View" screen string, not logTag, so it is the same
        // string the unlock callback was given. Afterwards the full view is fetched again so
        // qaItem reflects the unlocked content.
        if (event.getScreen().equals("QA Full View") && event.isSuccess()
                && event.getQaInfo() != null && event.getQaInfo().getQuestionId() == qaItem.getQuestionId()) {
            unlockButton.setVisibility(View.GONE);
            removeBottomPadding();
            onUnlockSuccess();
            if (qaItem.getType() != null && qaItem.getType().equals("single-answer")) {
                freshlyUnlocked = true;
            }
            RestClient.get().getQAService().fetchQuestionFullView(qaItem.getQuestionId())
                    .enqueue(new QAFullViewCallback(qaItem, false, logTag, false));
        }
    }

    public void onEvent(QAAttachmentDLEvent event) {
        if (event.getScreen().equals(logTag)) {
            // Stores the downloaded file's salt so downloadAttachmentAction can open it next time
            // without fetching it again. currentlyClickedThread must be set by then.
            CurrentUser.get().addSaltToAttachment(qaItem,
                    currentlyClickedThread.getThreadId(),
                    currentlyClickedAttachment);
            progressDialog.dismiss();
            downloadProgressDialog.dismiss();
            openAttachment();
        }
    }

    // if this is currently the screen, or if this was only polled for
    public void onEvent(QuestionData questionData) {
        if ((questionData.getScreen().equals(logTag)
                || questionData.isFromPolling())
                && questionData.getQuestionId() == qaItem.getQuestionId()) {
            questionDataLoadedSuccess(questionData);
            // Polled data only refreshes the screen. A direct load resumes a pending attachment
            // unless it is the initial load, and with nothing pending it closes the progress
            // dialog and rebuilds the menu.
            if (!questionData.isFromPolling() && questionData.getQuestionId() == qaItem.getQuestionId()) {
                if (currentlyClickedAttachment != null) {
                    if (!questionData.isInitialLoad()) {
                        downloadAttachmentAction();
                    }
                } else {
                    progressDialog.dismiss();
                    invalidateOptionsMenu();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getSuggestedCourses();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is recorded only if a question was loaded, and the EventBus registration from
        // setUp is released here.
        if (qaItem != null) {
            CurrentUser.get().rememberQuestionView(qaItem);
        }
        EventBus.getDefault().unregister(this);
    }

    public abstract void onUnlockSuccess();

    public abstract void questionDataLoadedSuccess(QuestionData questionData);


}
