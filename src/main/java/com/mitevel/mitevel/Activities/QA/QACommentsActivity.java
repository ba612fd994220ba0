/*
 * Shows one question-and-answer thread (a question or an answer) with its text, attachments,
 * voting controls and comment list, and lets the user post comments or flag the thread. onCreate
 * reads the question and thread from the launching Intent, fills the views, then builds the
 * comment list through updateComments. Later refreshes come in through questionDataLoadedSuccess,
 * onUnlockSuccess and onActivityResult. Each of them swaps or re-reads currentlyClickedThread and
 * re-renders from it. currentComments mirrors the comment views already added and must be set up
 * by updateComments before addComment or processNewComments runs.
 */
package com.mitevel.mitevel.Activities.QA;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mitevel.mitevel.API.Callbacks.QA.QACommentCallback;
import com.mitevel.mitevel.API.Models.QA.QAAttachment;
import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.API.Models.QA.QAThreadUser;
import com.mitevel.mitevel.API.Models.QA.QuestionData;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Models.Events.RatingEvent;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.mitevel.mitevel.Models.QA.QAAttachmentViewHolder;
import com.mitevel.mitevel.Models.QA.QACommentViewHolder;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Content.QAUtils;
import com.mitevel.mitevel.Utils.Fonts.ChIcons;
import com.mitevel.mitevel.Utils.FormUtils;
import com.mitevel.mitevel.Utils.Views.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class QACommentsActivity extends QASlidingActivity {

    public static final String LOG_TAG = "QACommentsActivity";
    public static final String QUESTION_KEY = "qaItem";
    public static final String THREAD_KEY = "thread";

    @BindView(R.id.profile_picture)
    ImageView profilePic;

    @BindView(R.id.header)
    TextView header;

    @BindView(R.id.triangle)
    TextView triangle;

    @BindView(R.id.display_text_container)
    View displayTextContainer;

    @BindView(R.id.display_text_webview)
    WebView displayTextWebView;

    @BindView(R.id.display_text)
    TextView displayText;

    @BindView(R.id.comments_container)
    LinearLayout commentsContainer;

    @BindView(R.id.attachments_container)
    LinearLayout attachmentsContainer;

    @BindView(R.id.voting_divider)
    View votingDivider;

    @BindView(R.id.voting_container)
    LinearLayout votingContainer;

    @BindView(R.id.helpful_icon)
    TextView upvoteButton;

    @BindView(R.id.unhelpful_icon)
    TextView downvoteButton;

    @BindView(R.id.helpful_text)
    TextView helpfulText;

    @BindView(R.id.unhelpful_text)
    TextView unhelpfulText;

    @BindView(R.id.answer_rating)
    TextView answerRating;

    @BindView(R.id.add_comment_container)
    View commentContainer;

    @BindView(R.id.comment_input)
    EditText commentInput;

    @BindView(R.id.post_comment)
    TextView postComment;

    @BindView(R.id.content_list)
    ScrollView contentList;

    @BindView(R.id.is_flagged)
    TextView isFlagged;

    @BindView(R.id.ch_flag)
    View flagButton;

    @BindColor(R.color.white)
    int white;

    @BindColor(R.color.gray_12_percent)
    int gray;

    @BindColor(R.color.magenta)
    int magenta;

    @BindString(R.string.asked_a_question)
    String askedAQuestion;

    @BindString(R.string.answered_the_question)
    String answeredQuestion;

    private LayoutInflater inflater;
    /**
     * Comments already shown in commentsContainer, in display order; null until updateComments
     * first runs.
     */
    private List<QAThread> currentComments;

    /**
     * These block repeat helpful/unhelpful taps until onEvent receives a matching RatingEvent.
     */
    private boolean likeDisabled = false;
    private boolean dislikeDisabled = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(LOG_TAG, R.layout.qa_view_comments);

        screenName = "QA Asked Comment";
        scrollingView = contentList;

        // Both extras are dereferenced without checks below, so the launching Intent must supply
        // QUESTION_KEY and THREAD_KEY.
        qaItem = getIntent().getParcelableExtra(QUESTION_KEY);
        currentlyClickedThread = getIntent().getParcelableExtra(THREAD_KEY);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentId = qaItem.getQuestionId();

        // Asker-only controls: the comment box, plus either the flagged label or the flag button,
        // never both.
        QAUtils.setUpVoting(qaItem, currentlyClickedThread, votingDivider, votingContainer, upvoteButton,
                downvoteButton, helpfulText, unhelpfulText);

        if (qaItem.isAskedByUser()) {
            commentContainer.setVisibility(View.VISIBLE);

            if (currentlyClickedThread.getFlagged()) {
                isFlagged.setVisibility(View.VISIBLE);
            } else {
                flagButton.setVisibility(View.VISIBLE);
            }
        }

        if (currentlyClickedThread.getType().equals("answer")) {
            triangle.setTextColor(green);
            answerRating.setText(currentlyClickedThread.getVotingText(CurrentUser.get().canViewQuestion(qaItem)));
        } else {
            triangle.setTextColor(white);
            answerRating.setVisibility(View.GONE);
        }

        // A null URL loads the bundled default picture; a URL that fails to load falls back to the
        // same drawable through error().
        if (currentlyClickedThread.getUser().getProfilePictureUrl() == null) {
            Picasso.get().load(R.drawable.default_qa_profile_pic).into(profilePic);
        } else {
            Picasso.get().load(currentlyClickedThread.getUser().getProfilePictureUrl())
                    .error(R.drawable.default_qa_profile_pic).fit().into(profilePic);
        }

        String name = currentlyClickedThread.getUser().getNameToDisplay();

        // The name is joined directly to the string resource, so any spacing between them must
        // come from the resource text.
        String headerText = currentlyClickedThread.getType().equals("answer")
                ? name + answeredQuestion : name + askedAQuestion;
        header.setText(headerText);

        // Runs before the comment views are built; the attachment views are added once here and
        // are never rebuilt later.
        loadToggleableContent();

        toggleUnlockButton();

        for (QAAttachment attachment : currentlyClickedThread.getQAAttachments()) {
            View view = inflater.inflate(R.layout.qa_attachment, attachmentsContainer, false);
            new QAAttachmentViewHolder(view, attachment, currentlyClickedThread, LOG_TAG);
            attachmentsContainer.addView(view);
        }

        // updateComments creates currentComments, so it must run before any addComment call.
        updateComments();
        contentId = qaItem.getQuestionId();

        contentType = "question";

        initializeCourses();
    }

    /**
     * Appends to currentComments and commentsContainer together so the two stay the same length
     * and order.
     */
    private void addComment(QAThread comment) {
        currentComments.add(comment);

        View view = inflater.inflate(R.layout.qa_comment, commentsContainer, false);
        new QACommentViewHolder(view, this, comment, qaItem);
        commentsContainer.addView(view);
    }

    /**
     * Appends only the thread's comments not already shown, matching on display text plus username
     * rather than thread id. A comment posted locally carries a time-based id, so when the server
     * copy arrives with the same text and username it is treated as already shown and not added
     * twice. The catch is that two identical comments by one user both match the single shown one,
     * so the second is never added.
     */
    private void processNewComments() {
        for (QAThread comment : currentlyClickedThread.getCommentThreads()) {
            boolean newComment = true;

            for (QAThread currentComment : currentComments) {
                if (comment.getDisplayText().equals(currentComment.getDisplayText())
                        && comment.getUser().getUsername().equals(currentComment.getUser().getUsername())) {
                    newComment = false;
                    break;
                }
            }

            if (newComment) {
                addComment(comment);
            }
        }
    }

    /**
     * Renders the thread body by access. A viewer who can see the question gets the full text, as
     * HTML in the WebView or plain text in the TextView. Anyone else gets a tag-stripped preview
     * of at most 100 characters with "..." appended; a 150-character body shows its first 100
     * characters plus "...", 103 in all. In the preview, answers are blurred and questions are
     * not.
     */
    public void loadToggleableContent() {
        String displayString = currentlyClickedThread.getDisplayText();
        String cleanDisplayString = QAUtils.getCleanDisplayString(displayString);

        if (CurrentUser.get().canViewQuestion(qaItem)) {
            // Clears any blur mask left from an earlier locked render, such as before an unlock.
            displayText.getPaint().setMaskFilter(null);

            if (QAUtils.containsHtml(cleanDisplayString)) {
                displayText.setVisibility(View.GONE);
                displayTextWebView.setVisibility(View.VISIBLE);

                String text = "<html><head>"
                        + "<link href='qa_full_view_styles.css' type='text/css' rel='stylesheet'/></head>"
                        + "<body><div class=\"ch_formatted_text\">"
                        + cleanDisplayString
                        + "</div></body></html>";

                // The asset base URL lets the relative stylesheet link resolve to
                // qa_full_view_styles.css in the app's assets.
                displayTextWebView.loadDataWithBaseURL("file:///android_asset/", text, "text/html", "UTF-8", null);
            } else {
                displayTextWebView.setVisibility(View.GONE);
                displayText.setVisibility(View.VISIBLE);
                displayText.setText(cleanDisplayString);
            }
        } else {
            // Removes anything shaped like an HTML tag, so the length check below counts visible
            // characters only.
            String formattedDisplay = cleanDisplayString.replaceAll("\\<[^>]*>", "");

            if (formattedDisplay.length() > 100) {
                formattedDisplay = formattedDisplay.substring(0, 100) + "...";
            }

            if (currentlyClickedThread.getType().equals("answer")) {
                // blurTextView returns the view to use, so the field is reassigned.
                displayText = ViewUtils.blurTextView(displayText);
            } else {
                displayText.getPaint().setMaskFilter(null);
            }

            displayTextWebView.setVisibility(View.GONE);
            displayText.setVisibility(View.VISIBLE);
            displayText.setText(formattedDisplay);
        }

        toggleVoting();
    }

    /**
     * Voting is shown only when the viewer can see the question and the thread is an answer; every
     * other case hides both the container and divider.
     */
    private void toggleVoting() {
        if (CurrentUser.get().canViewQuestion(qaItem)
                && currentlyClickedThread.getType().equals("answer")) {
            votingContainer.setVisibility(View.VISIBLE);
            votingDivider.setVisibility(View.VISIBLE);
        } else {
            votingContainer.setVisibility(View.GONE);
            votingDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void questionDataLoadedSuccess(QuestionData questionData) {
        // Finds the shown thread in the fresh data by id. If the id is absent, nothing is updated.
        // Otherwise new comments are appended without rebuilding existing views.
        long currentThreadId = currentlyClickedThread.getThreadId();

        for (QAThread thread : questionData.getThreads()) {
            if (thread.getThreadId() == currentThreadId) {
                currentlyClickedThread = thread;
                loadToggleableContent();
                processNewComments();
                break;
            }
        }
    }

    @Override
    public void onUnlockSuccess() {
        loadToggleableContent();
    }

    @OnClick(R.id.helpful_button)
    public void markHelpful() {
        // A second tap is ignored until onEvent clears the flag for this direction.
        if (likeDisabled) return;
        likeDisabled = true;

        QAUtils.markHelpful(qaItem, currentlyClickedThread, upvoteButton, downvoteButton,
                helpfulText, unhelpfulText, answerRating);
    }

    @OnClick(R.id.unhelpful_button)
    public void markUnhelpful() {
        if (dislikeDisabled) return;
        dislikeDisabled = true;

        QAUtils.markUnhelpful(qaItem, currentlyClickedThread, upvoteButton, downvoteButton,
                helpfulText, unhelpfulText, answerRating);
    }


    @OnTextChanged(value = R.id.comment_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onCommentChanged() {
        // Trimmed, so input of only spaces keeps the post button gray, matching postComment, which
        // ignores such input.
        String comment = commentInput.getText().toString().trim();
        if(comment.isEmpty()){
            postComment.setTextColor(gray);
        } else {
            postComment.setTextColor(magenta);
        }
    }

    @OnClick(R.id.post_comment)
    public void postComment() {
        String commentText = commentInput.getText().toString().trim();

        if (!commentText.isEmpty()) {

            FormUtils.closeKeyboard(this);
            // Clearing the input fires onCommentChanged again, which turns the post button back to
            // gray.
            commentInput.setText("");

            QAThread newComment = new QAThread();
            // A local placeholder id from the current time; processNewComments matches server
            // comments by text and username, not by this id.
            newComment.setThreadId(System.currentTimeMillis());
            newComment.setDisplayText(commentText);
            newComment.setType("comment");

            QAThreadUser user = new QAThreadUser();
            user.setProfilePictureUrl(CurrentUser.get().getUserInformation().getProfilePhoto());
            user.setUsername(CurrentUser.get().getUserInformation().getUsername());

            newComment.setUser(user);

            addComment(newComment);
            // Posted so the scroll runs after the new comment view has been laid out; scrolling
            // immediately would stop short of it.
            contentList.post(new Runnable() {
                @Override
                public void run() {
                    contentList.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });

            long questionId = qaItem.getQuestionId();
            long threadId = currentlyClickedThread.getThreadId();

            // The comment is shown and stored on CurrentUser before the network request is sent;
            // the request result goes to QACommentCallback.
            CurrentUser.get().addComment(questionId, threadId, newComment);

            RestClient.get().getQAService().postComment(questionId, threadId, commentText)
                    .enqueue(new QACommentCallback(newComment, threadId, "answer".equals(currentlyClickedThread.getType()), false));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any OK result reloads the thread from CurrentUser and
        // rebuilds every comment view. Clearing the views first keeps updateComments from
        // duplicating them.
        if (resultCode == Activity.RESULT_OK) {
            currentlyClickedThread = CurrentUser.get().findThread(
                    qaItem.getQuestionId(), currentlyClickedThread.getThreadId());

            if (currentlyClickedThread.getFlagged()) {
                flagButton.setVisibility(View.GONE);
                isFlagged.setVisibility(View.VISIBLE);
            } else {
                flagButton.setVisibility(View.VISIBLE);
                isFlagged.setVisibility(View.GONE);
            }

            commentsContainer.removeAllViews();
            updateComments();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Resets currentComments and re-adds every comment of the current thread. It does not clear
     * commentsContainer, so callers with existing views must remove them first.
     */
    public void updateComments() {
        currentComments = new ArrayList<>();
        for (QAThread comment : currentlyClickedThread.getCommentThreads()) {
            addComment(comment);
        }
    }

    /**
     * Opens the option picker with mode 2 for this thread; its OK result lands in
     * onActivityResult.
     */
    public void openFlagActivity(QAThread thread) {
        Intent intent = new Intent(this, SelectQAOptionActivity.class);
        intent.putExtra("questionId", qaItem.getQuestionId());
        intent.putExtra("mode", 2);
        intent.putExtra("THREAD", thread);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.ch_flag)
    public void flagClicked() {
        openFlagActivity(currentlyClickedThread);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.content_menu, menu);

        // The library action is forced onto the action bar and is hidden entirely when the viewer
        // cannot see the question.
        MenuItem updateLibraryItem =  menu.findItem(R.id.update_library);
        updateLibraryItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.findItem(R.id.rate_and_review).setVisible(false);
        menu.findItem(R.id.share_content).setVisible(false);

        if (CurrentUser.get().canViewQuestion(qaItem)) {
            ViewUtils.loadMenuIcon(menu, R.id.update_library, ChIcons.ch_folder_add);
        } else {
            menu.findItem(R.id.update_library).setVisible(false);
        }

        return true;
    }

    /**
     * Re-enables a vote button only for events whose content id equals the question's answer
     * thread id; a liking event re-enables helpful, any other re-enables unhelpful.
     */
    public void onEvent(RatingEvent event) {
        if (qaItem != null && event.getContentId() == qaItem.getAnswerThreadId()) {
            if (event.isLiking()) {
                likeDisabled = false;
            } else {
                dislikeDisabled = false;
            }
        }
    }

}
