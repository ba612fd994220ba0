/*
 * Shows a rating bar with helpful, unhelpful and ask-question buttons, passes each tap to a
 * DocumentRatingListener, and slides itself in or out vertically. Taps reach the listener through
 * the ButterKnife click bindings. toggleStatus repaints the two rating icons and labels for a
 * rating state. toggleVisibility picks showCTA or hideCTA, and both report back through
 * viewVisibilityChanged once their animation ends. Only the two-argument constructor sets the
 * listener, inflates the layout and binds the views, so it must be used before any tap or
 * animation.
 */
package com.mitevel.mitevel.Utils.Views;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public class ContentCTAView extends RelativeLayout {

    /**
     * Dimmer colour for the rating option that was not chosen; white marks the chosen or neutral
     * state.
     */
    @BindColor(R.color.unselected_rating) public int unselectedWhite;
    @BindColor(R.color.white) public int white;
    /**
     * Outline and filled glyph strings for the like and dislike icons; toggleStatus swaps between
     * them.
     */
    @BindString(R.string.likes_icon) public String likesIcon;
    @BindString(R.string.likes_icon_filled) public String likesIconFilled;
    @BindString(R.string.dislikes_icon) public String dislikesIcon;
    @BindString(R.string.dislikes_icon_filled) public String dislikesIconFilled;

    @BindView(R.id.helpful_icon) public IconTextView helpfulIcon;
    @BindView(R.id.unhelpful_icon) public IconTextView unhelpfulIcon;
    @BindView(R.id.helpful_text) public TextView helpfulText;
    @BindView(R.id.unhelpful_text) public TextView unHelpfulText;

    /**
     * Receives taps and visibility changes; it is null when the view is built with the
     * one-argument constructor.
     */
    private DocumentRatingListener listener;

    /**
     * Rating states accepted by toggleStatus.
     */
    public static final int NOT_RATED = -1;
    public static final int DISLIKED = 0;
    public static final int LIKED = 1;
    /**
     * Length of both slide animations in milliseconds.
     */
    private static final int ANIM_DURATION = 210;

    public interface DocumentRatingListener {
        void markHelpful();
        void markUnhelpful();
        void askQuestion();
        void viewVisibilityChanged();
    }

    public ContentCTAView(Context context) {
        super(context);
    }

    public ContentCTAView(Context context, DocumentRatingListener listener) {
        super(context);
        this.listener = listener;
        // The layout must be inflated into this view before binding, since ButterKnife looks up
        // the bound ids among its children.
        inflate(context, R.layout.content_view_cta, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.helpful_container)
    public void helpfulTapped() {
        listener.markHelpful();
    }

    @OnClick(R.id.unhelpful_container)
    public void unhelpfulTapped() {
        listener.markUnhelpful();
    }

    @OnClick(R.id.ask_question_container)
    public void askQuestionTapped() {
        listener.askQuestion();
    }

    /**
     * Paints both rating options for newStatus. NOT_RATED shows both outlined in white with normal
     * fonts; LIKED or DISLIKED fills and bolds the chosen one and dims the other; any other value
     * leaves the views as they were.
     */
    public void toggleStatus(int newStatus) {
        switch (newStatus) {
            case NOT_RATED:
                helpfulIcon.setTextColor(white);
                helpfulIcon.setText(likesIcon);
                helpfulText.setTextColor(white);
                helpfulText.setTypeface(MyApplication.getNormalFont());

                unhelpfulIcon.setTextColor(white);
                unhelpfulIcon.setText(dislikesIcon);
                unHelpfulText.setTextColor(white);
                unHelpfulText.setTypeface(MyApplication.getNormalFont());
                break;
            case DISLIKED:
                unhelpfulIcon.setTextColor(white);
                unhelpfulIcon.setText(dislikesIconFilled);
                unHelpfulText.setTextColor(white);
                unHelpfulText.setTypeface(MyApplication.getBoldFont());

                helpfulIcon.setTextColor(unselectedWhite);
                helpfulIcon.setText(likesIcon);
                helpfulText.setTextColor(unselectedWhite);
                helpfulText.setTypeface(MyApplication.getNormalFont());
                break;
            case LIKED:
                helpfulIcon.setTextColor(white);
                helpfulIcon.setText(likesIconFilled);
                helpfulText.setTextColor(white);
                helpfulText.setTypeface(MyApplication.getBoldFont());

                unhelpfulIcon.setTextColor(unselectedWhite);
                unhelpfulIcon.setText(dislikesIcon);
                unHelpfulText.setTextColor(unselectedWhite);
                unHelpfulText.setTypeface(MyApplication.getNormalFont());
                break;
        }
    }

    public final void showCTA() {
        // Cancels a running slide, so a quick hide then show doesn't finish with the earlier
        // animation's end state.
        clearAnimation();

        // Starts offset down by the view's own height and moves to its laid-out position, so a 120
        // px bar slides up 120 px. With a height of 0 before layout the bar does not move, but the
        // listeners still fire.
        Animation slideUpAnimation = new TranslateAnimation(0, 0, getHeight(), 0);
        slideUpAnimation.setDuration(ANIM_DURATION);

        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Becomes visible as soon as the slide begins, so the bar is seen moving in rather
                // than popping in at the end.
                ContentCTAView.this.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                listener.viewVisibilityChanged();
            }
            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        this.startAnimation(slideUpAnimation);
    }

    public final void hideCTA() {
        clearAnimation();
        // Moves from the laid-out position down by its own height, out past the bottom edge.
        Animation slideDownAnimation = new TranslateAnimation(0, 0, 0, getHeight());
        slideDownAnimation.setDuration(ANIM_DURATION);

        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE keeps the layout space, so getHeight still gives the
                // bar's height for the next showCTA.
                ContentCTAView.this.setVisibility(View.INVISIBLE);
                listener.viewVisibilityChanged();
            }
        });

        this.startAnimation(slideDownAnimation);
    }

    /**
     * Any value other than View.VISIBLE, including GONE, hides the bar, which then ends up
     * INVISIBLE.
     */
    public void toggleVisibility(int newVisibility) {
        if (newVisibility == View.VISIBLE) {
            showCTA();
        } else {
            hideCTA();
        }
    }

}
