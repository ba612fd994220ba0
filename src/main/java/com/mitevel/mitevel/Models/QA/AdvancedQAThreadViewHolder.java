/*
 * Renders one entry of a Q&A thread list for AdvancedQAThreadsAdapter, choosing the header text,
 * the triangle color and an optional answer-rating line from the thread's action and type. The
 * same row can also act as a show-all or hide-all toggle. loadThread first lets the parent's
 * loadCommonSystemEvent handle system events and then branches on action. loadExpandIcon turns the
 * row into the toggle, and toggleCollapse relies on the header text that loadExpandIcon set to
 * decide whether a tap calls adapter.toggleExpansion.
 */
package com.mitevel.mitevel.Models.QA;

import android.view.View;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.Adapters.QA.AdvancedQAThreadsAdapter;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Content.QAUtils;

public class AdvancedQAThreadViewHolder extends QAThreadViewHolder {
    @BindColor(R.color.magenta)
    int magenta;
    @BindString(R.string.asked_in)
    String askedIn;
    @BindString(R.string.commented_on)
    String commentedOn;
    @BindString(R.string.answered_in)
    String answeredIn;
    @BindString(R.string.hide_all_threads)
    String hideThreads;
    @BindString(R.string.show_all_threads)
    String showThreads;
    @BindString(R.string.filled_check_icon)
    String checkIcon;
    @BindString(R.string.answer_was_rated)
    String wasRated;
    @BindString(R.string.not_yet_rated)
    String notRated;
    @BindString(R.string.answer_accepted)
    String answerAccepted;

    private AdvancedQAThreadsAdapter adapter;

    public AdvancedQAThreadViewHolder(View view, AdvancedQAThreadsAdapter adapter) {
        super(adapter.getQuestionData());
        // ButterKnife.bind fills the annotated fields and the inherited ones, so it must run
        // before any load method touches line, header or the bound strings.
        ButterKnife.bind(this, view);
        this.adapter = adapter;
    }

    public void loadThread(QAThread thread, boolean isAnswer, int position) {
        // The connecting line is hidden only for position 0, so nothing is drawn above the top
        // entry.
        if (position == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        if (!loadCommonSystemEvent(thread)) {
            // Action is checked before type, so a rating thread that also carries a price or
            // deadline action shows that action's icon instead. A null action goes straight to the
            // default case, so equals is never called on null here.
            if (thread.getAction() == null) {
                loadThreadDefaultCase(thread, isAnswer);
            } else if (thread.getAction().equals("set_new_price")) {
                loadIcon(R.string.dollar_icon, thread.getDisplayText(), black);
            } else if (thread.getAction().equals("user_change_deadline")) {
                loadIcon(R.string.calendar_icon, thread.getDisplayText(), black);
            } else if (thread.getType().equals("rating")) {
                // The rating branch ignores isAnswer and always shows the answerAccepted text in
                // black.
                loadIcon(R.string.check_icon, answerAccepted, black);
            } else {
                loadThreadDefaultCase(thread, isAnswer);
            }
        }
    }

    public void loadExpandIcon(boolean expanded) {
        if (expanded) {
            loadIcon(R.string.bold_pointer_up_icon, hideThreads, magenta);
        } else {
            loadIcon(R.string.bold_pointer_down_icon, showThreads, magenta);
        }
    }

    /**
     * Builds the header as the user's display name followed by one of the bound phrases and, for
     * answers and questions, the question subject.
     */
    private void loadThreadDefaultCase(QAThread thread, boolean isAnswer) {
        super.loadThread(thread);
        String name = thread.getUser().getNameToDisplay();
        if (isAnswer) {
            String text = name + answeredIn + question.subject;
            header.setText(text);
            triangle.setTextColor(green);
            answerRating.setVisibility(View.VISIBLE);
            String ratingText = checkIcon;
            // Example: with a rating of 3 the line is checkIcon + wasRated + getStars(3); with a
            // rating of 0 or below it is checkIcon + notRated. If rating holds a fraction, the
            // cast drops it before getStars.
            if (question.rating > 0) {
                ratingText += wasRated + QAUtils.getStars((int) question.rating);
            } else {
                ratingText += notRated;
            }
            answerRating.setText(ratingText);

        } else {
            if (thread.getType().equals("question")) {
                String text = name + askedIn + question.subject;
                header.setText(text);
            } else {
                String text = name + commentedOn;
                header.setText(text);
            }
            triangle.setTextColor(white);
            answerRating.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.header_container)
    public void toggleCollapse() {
        // A tap counts as a toggle only when the profile picture is GONE and the header reads
        // exactly showThreads or hideThreads, so taps on ordinary thread headers do nothing here.
        if (profilePic.getVisibility() == View.GONE) {
            String headerText = header.getText().toString();
            if (headerText.equals(showThreads) || headerText.equals(hideThreads)) {
                adapter.toggleExpansion();
            }
        }
    }
}
