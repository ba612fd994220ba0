/*
 * Shows one question-and-answer item in full, with its answer threads, metadata and a menu that
 * depends on who asked it. onCreate finds the question in one of three ways: a parcelable
 * question, a numeric "questionId" whose info is fetched and then handled by onEvent(QAInfo), or a
 * string id for a question the user asked. processQAItem shows a cached full copy right away if
 * one exists, fills in metadata and requests the full view. questionDataLoadedSuccess then
 * replaces the skeleton placeholder with real content. The list adapter is chosen by question
 * type: "multi-answer" uses the basic adapter and every other type uses the advanced one.
 */
package com.mitevel.mitevel.Activities.QA;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.API.Callbacks.QA.QAFullViewCallback;
import com.mitevel.mitevel.API.Models.QA.QAInfo;
import com.mitevel.mitevel.API.Models.QA.QAInfoCallback;
import com.mitevel.mitevel.API.Models.QA.QuestionData;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.Content.ContentActivity;
import com.mitevel.mitevel.Activities.Content.RatingActivity;
import com.mitevel.mitevel.Adapters.QA.AdvancedQAThreadsAdapter;
import com.mitevel.mitevel.Adapters.QA.BasicQAThreadsAdapter;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Content.QAUtils;
import com.mitevel.mitevel.Utils.Fonts.ChIcons;
import com.mitevel.mitevel.Utils.TimeUtils;
import com.mitevel.mitevel.Utils.Views.ViewUtils;

public class QAFullViewActivity extends QASlidingActivity {

    public static final String LOG_TAG = "QA Full View";
    public static final String QUESTION_KEY = "question";
    public static final String ID_KEY = "id";

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Member Variables ~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    private BasicQAThreadsAdapter basicAdapter;
    private AdvancedQAThreadsAdapter advancedAdapter;

    private long qaItemId;

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~ Resources from XML ~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    @BindView(R.id.skeleton_qa_view) View skeletonQAView;
    @BindView(R.id.qa_full_view) View qaFullView;
    @BindView(R.id.metadata_container) View metadataContainer;
    @BindView(R.id.asked_date) TextView askedDate;
    @BindView(R.id.unlocks_icon) TextView unlocksIcon;
    @BindView(R.id.num_unlocks) TextView numUnlocks;
    @BindView(R.id.num_views) TextView numViews;
    @BindView(R.id.rating) TextView rating;
    @BindView(R.id.no_rating) TextView noRating;
    @BindView(R.id.threads) ListView threads;

    @BindColor(R.color.light_gray) int lightGray;

    @BindString(R.string.question_thumbnail_failed) String questionThumbnailFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUp(LOG_TAG, R.layout.qa_full_view);

        // Left empty until the question type is known; questionDataLoadedSuccess sets the real
        // screen name before tracking.
        screenName = "";

        scrollingView = threads;
        qaItem = getIntent().getParcelableExtra(QUESTION_KEY);
        if (qaItem == null) {
            // The numeric id extra defaults to 0, which is read as "not supplied".
            qaItemId = getIntent().getLongExtra("questionId", 0);
            // With no numeric id, the string extra under ID_KEY must hold a decimal number, or
            // parseLong throws.
            if (qaItemId == 0) {
                qaItem = new QuestionModel();
                qaItem.setQuestionId(Long.parseLong(getIntent().getStringExtra(ID_KEY)));
                qaItem.setAskedByUser(true);
            } else {
                // qaItem stays null on this path, so processQAItem below does nothing yet; the
                // fetched info is picked up by onEvent(QAInfo), matched against qaItemId.
                RestClient.get().getQAService().getQuestionInfo(qaItemId).enqueue(new QAInfoCallback(LOG_TAG));
            }
        }

        processQAItem();

        // While the question is still being fetched, the numeric id stands in for the content id.
        contentId = qaItem != null ? qaItem.getQuestionId() : qaItemId;
        contentType = "question";

        if (getIntent().getBooleanExtra("isFromDeeplink", false)) {
            String source = getIntent().getStringExtra("Source");
            trackContentViewFromDeeplink("Question Landing", String.valueOf(contentId), source);
        }

        initializeCourses();
    }

    /**
     * Does nothing while qaItem is null; onEvent(QAInfo) calls it again once the question arrives.
     */
    private void processQAItem() {
        if (qaItem != null) {

            CurrentUser currentUser = CurrentUser.get();
            QuestionModel fullQuestion = currentUser.getFullQuestion(qaItem);
            // A cached copy is used only if it has at least one thread and a type; otherwise the
            // skeleton stays visible until questionDataLoadedSuccess runs.
            if (fullQuestion != null && !fullQuestion.getThreadsList().isEmpty() && fullQuestion.getType() != null) {
                skeletonQAView.setVisibility(View.GONE);
                qaFullView.setVisibility(View.VISIBLE);
                qaItem = fullQuestion;
                toggleUnlockButton();

                if (qaItem.getType().equals("multi-answer")) {
                    basicAdapter = new BasicQAThreadsAdapter(this, qaItem);
                    threads.setAdapter(basicAdapter);
                } else {
                    advancedAdapter = new AdvancedQAThreadsAdapter(this, qaItem);
                    threads.setAdapter(advancedAdapter);
                }
            }
            // These steps run with or without a cached copy, so the full view is always requested
            // again from the server.
            CurrentUser.get().rememberQuestionView(qaItem);
            SessionInfo.get().setQaId(qaItem.getQuestionId());
            loadMetadata();
            RestClient.get().getQAService().fetchQuestionFullView(qaItem.getQuestionId()).enqueue(new QAFullViewCallback(qaItem, true, LOG_TAG, false));
        }
    }

    /**
     * Questions the user asked hide all metadata. For others, a viewable question shows a green
     * filled unlock icon with no count, while a locked one shows a gray icon and the unlock count.
     */
    private void loadMetadata() {
        if (qaItem.isAskedByUser()) {
            metadataContainer.setVisibility(View.GONE);
        } else {
            askedDate.setText(TimeUtils.getCreatedDate(qaItem.askedDate));

            if (CurrentUser.get().canViewQuestion(qaItem)) {
                unlocksIcon.setTextColor(green);
                unlocksIcon.setText(R.string.filled_unlock_icon);
                numUnlocks.setText("");
            } else {
                unlocksIcon.setTextColor(lightGray);
                unlocksIcon.setText(R.string.unlocks_icon);
                numUnlocks.setText(String.valueOf(qaItem.getNumUnlocks()));
            }
            numViews.setText(String.valueOf(qaItem.numViews));
            QAUtils.loadQARating(qaItem, noRating, rating);
        }
    }

    /**
     * After an unlock, the metadata, thread list and menu are refreshed, because visibility and
     * the share and rating items depend on canViewQuestion. The adapter for the question's type
     * must already exist.
     */
    @Override
    public void onUnlockSuccess() {
        loadMetadata();
        if (qaItem.getType().equals("multi-answer")) {
            basicAdapter.notifyDataSetChanged();
        } else {
            advancedAdapter.notifyDataSetChanged();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void questionDataLoadedSuccess(QuestionData questionData) {
        // Loaded data for any other question id is ignored.
        if (questionData.getQuestionId() == qaItem.getQuestionId()) {
            skeletonQAView.setVisibility(View.GONE);
            qaFullView.setVisibility(View.VISIBLE);
            toggleUnlockButton();
            loadMetadata();
            if (qaItem.getType().equals("multi-answer")) {
                screenName = qaItem.isAskedByUser() ? "QA Asked - Basic" : "QA Full View - Basic";
                // The adapter is created the first time data arrives and refreshed on later loads.
                if (basicAdapter == null) {
                    basicAdapter = new BasicQAThreadsAdapter(this, qaItem);
                    threads.setAdapter(basicAdapter);
                } else {
                    refreshBasicQAView();
                }
            } else {
                screenName = qaItem.isAskedByUser() ? "QA Asked - Advanced" : "QA Full View - Advanced";
                if (advancedAdapter == null) {
                    advancedAdapter = new AdvancedQAThreadsAdapter(this, qaItem);
                    threads.setAdapter(advancedAdapter);
                } else {
                    advancedAdapter.refreshQuestionData();
                }
            }
            // A screen view is tracked on every matching load, with the name chosen above.
            MyApplication.getAnalyticsTracker().trackScreenView(screenName, qaItem.getQuestionId());
        }
    }

    /**
     * Works only when the basic adapter exists. It replaces qaItem with the cached full copy if
     * that copy has threads, then rebuilds the menu so status-based items follow. It is called
     * from onResume and on repeat data loads.
     */
    public void refreshBasicQAView() {
        if (basicAdapter != null) {
            CurrentUser currentUser = CurrentUser.get();
            QuestionModel fullQuestion = currentUser.getFullQuestion(qaItem);
            if (fullQuestion != null && !fullQuestion.getThreadsList().isEmpty()) {
                qaItem = fullQuestion;
                basicAdapter.resetQuestion(qaItem);
                invalidateOptionsMenu();
            }
        }
    }

    /**
     * Opens the option screen with only the question id; openModeratorPage adds the first thread
     * and mode 1.
     */
    public void openCancelPage() {
        Intent intent = new Intent(this, SelectQAOptionActivity.class);
        intent.putExtra("questionId", qaItem.getQuestionId());
        startActivity(intent);
    }

    public void openModeratorPage() {
        Intent intent = new Intent(this, SelectQAOptionActivity.class);
        intent.putExtra("questionId", qaItem.getQuestionId());
        // Reads the basic adapter's question, so it relies on the multi-answer path, which is the
        // only case where the flag item can be visible.
        intent.putExtra("THREAD", (Parcelable) basicAdapter.getQuestion().getThreadsList().get(0));
        intent.putExtra("mode", 1);
        startActivity(intent);
    }

    /**
     * Moves share into an always-shown action and hides the library and rating items.
     */
    private void showShareIcon(Menu menu) {
        menu.findItem(R.id.share_content).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        ViewUtils.loadMenuIcon(menu, R.id.share_content, ChIcons.ch_share_filled);
        menu.findItem(R.id.update_library).setVisible(false);
        menu.findItem(R.id.rate_and_review).setVisible(false);
    }

    @Override
    public void onEvent(SnackbarEvent snackbarEvent) {
        // Events meant for other screens are dropped here and not passed to the superclass.
        if (snackbarEvent.getScreen().equals(LOG_TAG)) {
            // The thumbnail-failure message becomes a dialog that cannot be cancelled, and
            // confirming it closes this screen. Other messages are handled by the superclass.
            if (snackbarEvent.getMessage().equals(questionThumbnailFailed)) {
                new MaterialDialog.Builder(this)
                        .content(questionThumbnailFailed)
                        .positiveText(android.R.string.yes)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                finish();
                            }
                        })
                        .cancelable(false)
                        .show();
            } else {
                super.onEvent(snackbarEvent);
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(QAInfo qaInfo) {
        // Only the info requested in onCreate is accepted. The menu is rebuilt because
        // onCreateOptionsMenu inflated nothing while qaItem was null.
        if (qaItemId == qaInfo.getQuestionId()) {
            qaItem = qaInfo.toQA();
            processQAItem();
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBasicQAView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are inflated until the question is known.
        if (qaItem == null) {
            return true;
        }
        if (qaItem.isAskedByUser()) {
            getMenuInflater().inflate(R.menu.asked_basic_qa_menu, menu);
            if (qaItem.getType() != null && qaItem.getType().equals("multi-answer")) {
                String qaStatus = qaItem.getDerivedQuestionStatus();
                // Cancel is hidden once the derived status is Cancelled, Answered or Expired.
                if (qaStatus != null &&
                        (qaStatus.equals("Cancelled") ||
                                qaStatus.equals("Answered") ||
                                qaStatus.equals("Expired"))) {
                    menu.findItem(R.id.cancel_question_option).setVisible(false);
                }
                // Flag is hidden when there are no threads or the first thread is already flagged.
                if (qaItem.getThreadsList().isEmpty() || qaItem.getThreadsList().get(0).getFlagged()) {
                    menu.findItem(R.id.flag_question_option).setVisible(false);
                }
            } else {
                // Questions the user asked that are not multi-answer offer neither cancel nor
                // flag.
                menu.findItem(R.id.cancel_question_option).setVisible(false);
                menu.findItem(R.id.flag_question_option).setVisible(false);
            }
        } else {
            getMenuInflater().inflate(R.menu.content_menu, menu);
            // Logged-out users and users who cannot view the question get the share action instead
            // of library and rating. Logged-in users also lose rating on multi-answer questions.
            if (CurrentUser.get().isLoggedIn()) {
                if (qaItem.getType() != null && qaItem.getType().equals("multi-answer")) {
                    menu.findItem(R.id.rate_and_review).setVisible(false);
                }

                if (!CurrentUser.get().canViewQuestion(qaItem)) {
                    showShareIcon(menu);
                }
            } else {
                showShareIcon(menu);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.cancel_question_option:
                openCancelPage();
                return true;
            case R.id.flag_question_option:
                openModeratorPage();
                return true;
            case R.id.rate_and_review:
                overrideTheTransition = true;
                Intent intent = new Intent(this, RatingActivity.class);
                intent.putExtra("id", qaItem.getQuestionId());
                intent.putExtra("TYPE", "question");
                startActivity(intent);
                freshlyUnlocked = false;
                return true;
            case R.id.share_content:
                // The share intent carries the question id, the content type "question" and the
                // subject.
                startActivity(ContentActivity.createShareIntent(qaItem.getQuestionId(), "question", qaItem.getSubject()));
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
