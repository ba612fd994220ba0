/*
 * Renders one thread entry of a question for BasicQAThreadsAdapter. It sets the header text and
 * triangle color by thread type, shows flag controls and a comment count for the asker, and hands
 * helpful/unhelpful voting to QAUtils. loadThread stores the thread that the click handlers later
 * pass to QACommentsActivity, SelectQAOptionActivity and QAUtils, so it must run before any tap.
 * loadAnswersIcon reuses the row as an answer-count line. On top of the debounced click listener,
 * the vote handlers apply their own 500 ms gate per button.
 */
package com.mitevel.mitevel.Models.QA;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.Activities.QA.QACommentsActivity;
import com.mitevel.mitevel.Activities.QA.SelectQAOptionActivity;
import com.mitevel.mitevel.Adapters.QA.BasicQAThreadsAdapter;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Content.QAUtils;

public class BasicQAThreadViewHolder extends QAThreadViewHolder {
    @BindString(R.string.single_answer)
    String singleAnswer;
    @BindString(R.string.single_comment)
    String singleComment;
    @BindString(R.string.multiple_answers)
    String multipleAnswers;
    @BindString(R.string.multiple_comments)
    String multipleComments;
    @BindString(R.string.answered_the_question)
    String answeredTheQuestion;
    @BindString(R.string.asked_a_question)
    String askedAQuestion;
    @BindString(R.string.commented_on)
    String commentedOn;
    @BindString(R.string.course_hero_admin)
    String miteVelAdmin;

    @BindView(R.id.voting_divider)
    View votingDivider;
    @BindView(R.id.voting_container)
    View votingContainer;
    @BindView(R.id.helpful_icon)
    TextView helpfulIcon;
    @BindView(R.id.unhelpful_icon)
    TextView unhelpfulIcon;
    @BindView(R.id.helpful_text)
    TextView helpfulText;
    @BindView(R.id.unhelpful_text)
    TextView unhelpfulText;
    @BindView(R.id.is_flagged)
    TextView isFlagged;
    @BindView(R.id.ch_flag)
    View chFlag;
    @BindView(R.id.num_comments)
    TextView numComments;

    /**
     * These fields hold the last accepted click time for each vote button. Because they start at
     * 0, the first click always passes the gate.
     */
    private long likeLastClickedTime = 0;
    private long dislikeLastClickedTime = 0;
    /**
     * This is the minimum gap, in milliseconds, between two accepted clicks on the same vote
     * button.
     */
    private long timeIntervalMillis = 500;

    private BasicQAThreadsAdapter adapter;
    private QAThread thread;
    private Context context;

    public BasicQAThreadViewHolder(View view, BasicQAThreadsAdapter adapter, Context context) {
        super(adapter.getQuestion());
        ButterKnife.bind(this, view);
        loadCookies();
        this.adapter = adapter;
        this.context = context;
    }

    public void loadThread(QAThread thread, int position) {
        // The parent call comes first, so the visibility and text set below are the values that
        // remain.
        super.loadThread(thread);
        this.thread = thread;
        if (position == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        // Flag controls appear only for the question's asker and never on system events. A thread
        // that is already flagged shows the isFlagged label; any other thread shows the chFlag
        // button.
        if (adapter.getQuestion().isAskedByUser() && !isSystemEvent(thread)) {
            if (thread.getFlagged()) {
                isFlagged.setVisibility(View.VISIBLE);
                chFlag.setVisibility(View.GONE);
            } else {
                isFlagged.setVisibility(View.GONE);
                chFlag.setVisibility(View.VISIBLE);
            }
        } else {
            isFlagged.setVisibility(View.GONE);
            chFlag.setVisibility(View.GONE);
        }
        // The voting views are handed to QAUtils for every thread, before the system-event check
        // below.
        QAUtils.setUpVoting(adapter.getQuestion(), thread, votingDivider, votingContainer,
            helpfulIcon, unhelpfulIcon, helpfulText, unhelpfulText);
        if (!loadCommonSystemEvent(thread)) {
            String name = thread.getUser().getNameToDisplay();
            // Putting the constant first keeps a null action out of this branch without an
            // exception. A cancelled question is shown as a comment by miteVelAdmin, with no
            // rating line, and this also hides the chFlag button chosen above.
            if ("cancel_question".equals(thread.getAction())) {
                String text = miteVelAdmin + commentedOn;
                header.setText(text);
                triangle.setTextColor(white);
                answerRating.setVisibility(View.GONE);
                chFlag.setVisibility(View.GONE);
            } else if (thread.getType().equals("answer")) {
                String text = name + answeredTheQuestion;
                header.setText(text);
                triangle.setTextColor(green);
                answerRating.setVisibility(View.VISIBLE);
                // The voting text depends on whether the current user can view the question.
                answerRating.setText(thread.getVotingText(CurrentUser.get().canViewQuestion(adapter.getQuestion())));
            } else {
                if (thread.getType().equals("question")) {
                    String text = name + askedAQuestion;
                    header.setText(text);
                } else {
                    String text = name + commentedOn;
                    header.setText(text);
                }
                triangle.setTextColor(white);
                answerRating.setVisibility(View.GONE);
            }
            // With no comments, the asker gets a post-a-comment prompt on ordinary threads and
            // everyone else sees nothing. One comment uses singleComment. More are formatted into
            // multipleComments; for example, 4 comment threads pass 4 to String.format.
            if (thread.getCommentThreads().isEmpty()) {
                if (isSystemEvent(thread) || !adapter.getQuestion().isAskedByUser()) {
                    numComments.setVisibility(View.GONE);
                } else {
                    numComments.setText(R.string.post_a_comment);
                    numComments.setVisibility(View.VISIBLE);
                }
            } else {
                if (thread.getCommentThreads().size() == 1) {
                    numComments.setText(singleComment);
                } else {
                    numComments.setText(String.format(multipleComments, thread.getCommentThreads().size()));
                }
                numComments.setVisibility(View.VISIBLE);
            }
        } else {
            // When loadCommonSystemEvent has handled the thread, the comment count is hidden.
            numComments.setVisibility(View.GONE);
        }
    }

    public void loadAnswersIcon() {
        line.setVisibility(View.VISIBLE);
        int numAnswers = adapter.getQuestion().getNumAnswers();
        // Only a count of exactly 1 uses singleAnswer; any other count, including 0, is formatted
        // into multipleAnswers.
        String answersText = (numAnswers == 1) ? singleAnswer : String.format(multipleAnswers, adapter.getQuestion().getNumAnswers());
        loadIcon(R.string.chat_icon, answersText, black);
    }

    @OnClick(R.id.num_comments)
    public void seeComments() {
        Intent intent = new Intent(context, QACommentsActivity.class);
        intent.putExtra("thread", thread);
        intent.putExtra("qaItem", adapter.getQuestion());
        context.startActivity(intent);
    }

    @OnClick(R.id.helpful_button)
    public void markHelpful() {
        long currentClickTime = System.currentTimeMillis();
        // Example: clicks at 10000 and 10300 ms give an elapsed time of 300, which is below 500,
        // so the second click is ignored. A third click at 10600 is 600 after the last accepted
        // click and passes. A rejected click does not move the timestamp.
        long elapsedTime = currentClickTime - likeLastClickedTime;
        if (elapsedTime < timeIntervalMillis) {
            return;
        }
        likeLastClickedTime = currentClickTime;
        QAUtils.markHelpful(adapter.getQuestion(), thread, helpfulIcon, unhelpfulIcon, helpfulText, unhelpfulText, answerRating);
    }

    @OnClick(R.id.unhelpful_button)
    public void markUnhelpful() {
        long currentClickTime = System.currentTimeMillis();
        // This uses the same gate as markHelpful but keeps its own timestamp, so a quick switch
        // from helpful to unhelpful is not blocked.
        long elapsedTime = currentClickTime - dislikeLastClickedTime;
        if (elapsedTime < timeIntervalMillis) {
            return;
        }
        dislikeLastClickedTime = currentClickTime;
        QAUtils.markUnhelpful(adapter.getQuestion(), thread, helpfulIcon, unhelpfulIcon, helpfulText, unhelpfulText, answerRating);
    }

    @OnClick(R.id.ch_flag)
    public void flagClicked() {
        Intent intent = new Intent(context, SelectQAOptionActivity.class);
        intent.putExtra("questionId", adapter.getQuestion().getQuestionId());
        intent.putExtra("mode", 2);
        // Extra keys are case-sensitive, so the THREAD key here is a different key from the thread
        // key used in seeComments.
        intent.putExtra("THREAD", thread);
        context.startActivity(intent);
    }
}
