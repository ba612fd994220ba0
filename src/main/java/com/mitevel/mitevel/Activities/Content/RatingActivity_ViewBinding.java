/*
 * Uses ButterKnife to wire RatingActivity's views, listeners, colors and strings. The constructor
 * looks up every required view under a root, assigns each one to an activity field and attaches
 * editor, focus, text and click listeners. It then groups the radio buttons and submodule layouts
 * into lists and loads colors and strings from the root's context. The view7f0a… fields keep each
 * view that got a listener, plus the two TextWatcher instances, so that unbind can later detach
 * exactly those objects. unbind may run only once per binding.
 */
package com.mitevel.mitevel.Activities.Content;

import app.rating.RatingEditorActionListener;
import app.rating.RatingFocusDispatcher;
import app.rating.RatingReasonClickListener;
import app.rating.RatingTextWatcher;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;
import com.rey.material.widget.RadioButton;

/**
 * Creating an instance performs all the binding at once. Destroying the activity's views should be
 * paired with a single unbind call so that the listeners, which hold the activity, are released.
 */
public class RatingActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until the first unbind. unbind tests it to detect a
     * repeated call.
     */
    private RatingActivity target;
    /**
     * The review input view is kept here because it carries an editor action listener, a focus
     * listener and a text watcher, and all three must be detached in unbind.
     */
    private View view7f0a0476;
    /**
     * The watcher object itself is stored because removeTextChangedListener removes only the same
     * instance that was added. A newly built watcher would leave the original one attached.
     */
    private TextWatcher view7f0a0476TextWatcher;
    /**
     * The submit button view, kept so its click listener can be cleared in unbind.
     */
    private View view7f0a0526;
    /**
     * The anotherReason input, which carries an editor action listener and a watcher but no focus
     * listener.
     */
    private View view7f0a006d;
    /**
     * This holds the watcher added to view7f0a006d and must be passed back to
     * removeTextChangedListener in unbind.
     */
    private TextWatcher view7f0a006dTextWatcher;
    /**
     * This and each field below it hold one view with a RatingReasonClickListener. unbind clears
     * each listener and then the reference.
     */
    private View view7f0a03d6;
    private View view7f0a02fb;
    private View view7f0a042d;
    private View view7f0a04fa;
    private View view7f0a0579;
    private View view7f0a02f7;
    private View view7f0a02f8;
    private View view7f0a0305;
    private View view7f0a0095;
    private View view7f0a0503;
    private View view7f0a02dd;
    private View view7f0a04aa;
    private View view7f0a0501;
    private View view7f0a02f9;
    private View view7f0a006c;
    private View view7f0a033d;
    private View view7f0a0216;

    /**
     * No root is given, so the window's decor view is searched, which works only after the
     * activity's content view is set.
     */
    public RatingActivity_ViewBinding(RatingActivity ratingActivity) {
        this(ratingActivity, ratingActivity.getWindow().getDecorView());
    }

    /**
     * Each lookup is required. A missing id or a wrong view class throws partway through, leaving
     * the activity fields assigned before that point set and the later ones unset.
     */
    public RatingActivity_ViewBinding(final RatingActivity ratingActivity, View view) {
        this.target = ratingActivity;
        ratingActivity.parent = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.Parent, "field 'parent'");
        ratingActivity.documentThumbnail = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.DocumentThumbnail, "field 'documentThumbnail'");
        ratingActivity.questionThumbnail = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.QuestionThumbnail, "field 'questionThumbnail'");
        ratingActivity.title = Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.Title, "field 'title'", TextView.class);
        ratingActivity.ratingsContainer = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.RatingsContainer, "field 'ratingsContainer'");
        ratingActivity.toolbar = Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.Toolbar, "field 'toolbar'", Toolbar.class);
        ratingActivity.thumbUp = Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.ThumbUp, "field 'thumbUp'", TextView.class);
        ratingActivity.thumbDown = Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.ThumbDown, "field 'thumbDown'", TextView.class);
        ratingActivity.yesText = Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.YesText, "field 'yesText'", TextView.class);
        ratingActivity.noText = Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.NoText, "field 'noText'", TextView.class);
        ratingActivity.reviewContainer = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.ReviewContainer, "field 'reviewContainer'");
        // The description string lists the field and all three handler methods, so a failed lookup
        // names every binding that depends on this id.
        View findRequiredView = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.ReviewInput, "field 'reviewInput', method 'reviewDoneClicked', method 'onCommentFocusChanged', and method 'onCommentChanged'");
        // castView checks that the view already found is an EditText, so the same object serves as
        // the field and as the listener target.
        ratingActivity.reviewInput = Utils.castView(findRequiredView, com.mitevel.mitevel.R.id.ReviewInput, "field 'reviewInput'", EditText.class);
        this.view7f0a0476 = findRequiredView;
        ((TextView) findRequiredView).setOnEditorActionListener(new RatingEditorActionListener(ratingActivity, 0));
        findRequiredView.setOnFocusChangeListener(new RatingFocusDispatcher(ratingActivity, 0));
        // The watcher is built once, stored in a field and then added, so unbind can remove this
        // exact instance.
        RatingTextWatcher ratingTextWatcher = new RatingTextWatcher(ratingActivity, 0);
        this.view7f0a0476TextWatcher = ratingTextWatcher;
        ((TextView) findRequiredView).addTextChangedListener(ratingTextWatcher);
        ratingActivity.reviewLine = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.ReviewLine, "field 'reviewLine'");
        View findRequiredView2 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.SubmitButton, "field 'submitButton' and method 'submitClicked'");
        ratingActivity.submitButton = Utils.castView(findRequiredView2, com.mitevel.mitevel.R.id.SubmitButton, "field 'submitButton'", Button.class);
        this.view7f0a0526 = findRequiredView2;
        // RatingReasonClickListener ids are unique across the 18 click views: 14 goes to submit,
        // 15 to 17 to MainReason0 to 2, 0 to MainReason3, and 1 to 13 to the rest in order.
        findRequiredView2.setOnClickListener(new RatingReasonClickListener(ratingActivity, 14));
        ratingActivity.mainUnhelpfulReasonsContainer = Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.MainUnhelpfulReasonsContainer, "field 'mainUnhelpfulReasonsContainer'", FrameLayout.class);
        ratingActivity.mainUnhelpfulReasons = Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.MainUnhelpfulReasons, "field 'mainUnhelpfulReasons'", LinearLayout.class);
        ratingActivity.backArrow = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.BackArrow, "field 'backArrow'");
        ratingActivity.unhelpfulReasonsTitle = Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.UnhelpfulReasonsTitle, "field 'unhelpfulReasonsTitle'", TextView.class);
        ratingActivity.unhelpfulReasonsContainer = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.UnhelpfulReasonsContainer, "field 'unhelpfulReasonsContainer'");
        // No focus listener is set on this view, which is why unbind detaches only two listeners
        // from it.
        View findRequiredView3 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.AnotherReason, "field 'anotherReason', method 'anotherReasonDoneClicked', and method 'onAnotherReasonChanged'");
        ratingActivity.anotherReason = Utils.castView(findRequiredView3, com.mitevel.mitevel.R.id.AnotherReason, "field 'anotherReason'", EditText.class);
        this.view7f0a006d = findRequiredView3;
        ((TextView) findRequiredView3).setOnEditorActionListener(new RatingEditorActionListener(ratingActivity, 1));
        RatingTextWatcher ratingTextWatcher2 = new RatingTextWatcher(ratingActivity, 1);
        this.view7f0a006dTextWatcher = ratingTextWatcher2;
        ((TextView) findRequiredView3).addTextChangedListener(ratingTextWatcher2);
        // MainReason0 is looked up again later as a RadioButton for mainReasons. Both lookups
        // return the same view, so its click listener and its list entry refer to one object.
        View findRequiredView4 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.MainReason0, "method 'mainReasonClicked'");
        this.view7f0a03d6 = findRequiredView4;
        findRequiredView4.setOnClickListener(new RatingReasonClickListener(ratingActivity, 15));
        View findRequiredView5 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.MainReason1, "method 'mainReasonClicked'");
        this.view7f0a02fb = findRequiredView5;
        findRequiredView5.setOnClickListener(new RatingReasonClickListener(ratingActivity, 16));
        View findRequiredView6 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.MainReason2, "method 'mainReasonClicked'");
        this.view7f0a042d = findRequiredView6;
        findRequiredView6.setOnClickListener(new RatingReasonClickListener(ratingActivity, 17));
        View findRequiredView7 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.MainReason3, "method 'mainReasonClicked'");
        this.view7f0a04fa = findRequiredView7;
        findRequiredView7.setOnClickListener(new RatingReasonClickListener(ratingActivity, 0));
        // The click listener goes on BackArrowContainer, while the backArrow field holds a
        // separate view found earlier.
        View findRequiredView8 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.BackArrowContainer, "method 'backArrowClicked'");
        this.view7f0a0579 = findRequiredView8;
        findRequiredView8.setOnClickListener(new RatingReasonClickListener(ratingActivity, 1));
        View findRequiredView9 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.IncorrectInfoReason0, "method 'incorrectInfoReasonClicked'");
        this.view7f0a02f7 = findRequiredView9;
        findRequiredView9.setOnClickListener(new RatingReasonClickListener(ratingActivity, 2));
        View findRequiredView10 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.IncorrectInfoReason1, "method 'incorrectInfoReasonClicked'");
        this.view7f0a02f8 = findRequiredView10;
        findRequiredView10.setOnClickListener(new RatingReasonClickListener(ratingActivity, 3));
        View findRequiredView11 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.IncorrectInfoReason2, "method 'incorrectInfoReasonClicked'");
        this.view7f0a0305 = findRequiredView11;
        findRequiredView11.setOnClickListener(new RatingReasonClickListener(ratingActivity, 4));
        View findRequiredView12 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.PoorQualityReason0, "method 'poorQualityClicked'");
        this.view7f0a0095 = findRequiredView12;
        findRequiredView12.setOnClickListener(new RatingReasonClickListener(ratingActivity, 5));
        View findRequiredView13 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.PoorQualityReason1, "method 'poorQualityClicked'");
        this.view7f0a0503 = findRequiredView13;
        findRequiredView13.setOnClickListener(new RatingReasonClickListener(ratingActivity, 6));
        View findRequiredView14 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.PoorQualityReason2, "method 'poorQualityClicked'");
        this.view7f0a02dd = findRequiredView14;
        findRequiredView14.setOnClickListener(new RatingReasonClickListener(ratingActivity, 7));
        View findRequiredView15 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.PoorQualityReason3, "method 'poorQualityClicked'");
        this.view7f0a04aa = findRequiredView15;
        findRequiredView15.setOnClickListener(new RatingReasonClickListener(ratingActivity, 8));
        View findRequiredView16 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.SomethingElseReason0, "method 'somethingElseClicked'");
        this.view7f0a0501 = findRequiredView16;
        findRequiredView16.setOnClickListener(new RatingReasonClickListener(ratingActivity, 9));
        View findRequiredView17 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.SomethingElseReason1, "method 'somethingElseClicked'");
        this.view7f0a02f9 = findRequiredView17;
        findRequiredView17.setOnClickListener(new RatingReasonClickListener(ratingActivity, 10));
        View findRequiredView18 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.SomethingElseReason2, "method 'somethingElseClicked'");
        this.view7f0a006c = findRequiredView18;
        findRequiredView18.setOnClickListener(new RatingReasonClickListener(ratingActivity, 11));
        // LikeContent and DislikeContent are bound only for clicks and get no activity field, so
        // only the view7f0a… fields reach them.
        View findRequiredView19 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.LikeContent, "method 'likeContent'");
        this.view7f0a033d = findRequiredView19;
        findRequiredView19.setOnClickListener(new RatingReasonClickListener(ratingActivity, 12));
        View findRequiredView20 = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.DislikeContent, "method 'dislikeContent'");
        this.view7f0a0216 = findRequiredView20;
        findRequiredView20.setOnClickListener(new RatingReasonClickListener(ratingActivity, 13));
        // Each element is a required lookup that throws rather than returning null, so nothing is
        // filtered out and the list always has all three entries.
        // UnhelpfulSubmodulesLayoutListener relies on this when it reads indices 0 to 2.
        ratingActivity.unhelpfulSubmodules = Utils.listFilteringNull(Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.UnhelpfulSubmodule0, "field 'unhelpfulSubmodules'", LinearLayout.class), Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.UnhelpfulSubmodule1, "field 'unhelpfulSubmodules'", LinearLayout.class), Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.UnhelpfulSubmodule2, "field 'unhelpfulSubmodules'", LinearLayout.class));
        // List index matches the numeric id suffix, with entry 0 being MainReason0. The list sizes
        // in these lines are 4, 3, 4 and 3, one entry per lookup.
        ratingActivity.mainReasons = Utils.listFilteringNull(Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.MainReason0, "field 'mainReasons'", RadioButton.class), Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.MainReason1, "field 'mainReasons'", RadioButton.class), Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.MainReason2, "field 'mainReasons'", RadioButton.class), Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.MainReason3, "field 'mainReasons'", RadioButton.class));
        ratingActivity.incorrectInfoReasons = Utils.listFilteringNull(Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.IncorrectInfoReason0, "field 'incorrectInfoReasons'", RadioButton.class), Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.IncorrectInfoReason1, "field 'incorrectInfoReasons'", RadioButton.class), Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.IncorrectInfoReason2, "field 'incorrectInfoReasons'", RadioButton.class));
        ratingActivity.poorQualityReasons = Utils.listFilteringNull(Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.PoorQualityReason0, "field 'poorQualityReasons'", RadioButton.class), Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.PoorQualityReason1, "field 'poorQualityReasons'", RadioButton.class), Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.PoorQualityReason2, "field 'poorQualityReasons'", RadioButton.class), Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.PoorQualityReason3, "field 'poorQualityReasons'", RadioButton.class));
        ratingActivity.somethingElseReasons = Utils.listFilteringNull(Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.SomethingElseReason0, "field 'somethingElseReasons'", RadioButton.class), Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.SomethingElseReason1, "field 'somethingElseReasons'", RadioButton.class), Utils.findRequiredViewAsType(view, com.mitevel.mitevel.R.id.SomethingElseReason2, "field 'somethingElseReasons'", RadioButton.class));
        // Colors and strings are resolved from the root view's context, so they come from that
        // context's configuration at bind time.
        Context context = view.getContext();
        Resources resources = context.getResources();
        // ContextCompat.getColor returns a resolved ARGB int, so the activity stores plain color
        // values rather than resource ids.
        ratingActivity.invalidWhite = ContextCompat.getColor(context, com.mitevel.mitevel.R.color.gray_450);
        ratingActivity.white = ContextCompat.getColor(context, com.mitevel.mitevel.R.color.white);
        ratingActivity.green = ContextCompat.getColor(context, com.mitevel.mitevel.R.color.green);
        ratingActivity.lightGray = ContextCompat.getColor(context, com.mitevel.mitevel.R.color.gray_500);
        ratingActivity.red = ContextCompat.getColor(context, com.mitevel.mitevel.R.color.red);
        ratingActivity.gray = ContextCompat.getColor(context, com.mitevel.mitevel.R.color.gray);
        ratingActivity.magenta = ContextCompat.getColor(context, com.mitevel.mitevel.R.color.magenta);
        // These strings are read once here. A later configuration change is not reflected unless
        // the binding is created again.
        ratingActivity.pleaseComment = resources.getString(com.mitevel.mitevel.R.string.helpful_reasons_comment_prompt);
        ratingActivity.reviewSubmitFailed = resources.getString(com.mitevel.mitevel.R.string.rating_failure);
        ratingActivity.needUnhelpfulChoice = resources.getString(com.mitevel.mitevel.R.string.helpful_reasons_prompt);
    }

    /**
     * Clearing target first means a second call reaches the throw at the end. The color ints and
     * strings assigned in the constructor are left as they are.
     */
    @Override
    public void unbind() {
        RatingActivity ratingActivity = this.target;
        if (ratingActivity != null) {
            this.target = null;
            // Only view and list fields are nulled. Any activity code that runs after unbind and
            // reads them gets null.
            ratingActivity.parent = null;
            ratingActivity.documentThumbnail = null;
            ratingActivity.questionThumbnail = null;
            ratingActivity.title = null;
            ratingActivity.ratingsContainer = null;
            ratingActivity.toolbar = null;
            ratingActivity.thumbUp = null;
            ratingActivity.thumbDown = null;
            ratingActivity.yesText = null;
            ratingActivity.noText = null;
            ratingActivity.reviewContainer = null;
            ratingActivity.reviewInput = null;
            ratingActivity.reviewLine = null;
            ratingActivity.submitButton = null;
            ratingActivity.mainUnhelpfulReasonsContainer = null;
            ratingActivity.mainUnhelpfulReasons = null;
            ratingActivity.backArrow = null;
            ratingActivity.unhelpfulReasonsTitle = null;
            ratingActivity.unhelpfulReasonsContainer = null;
            ratingActivity.anotherReason = null;
            ratingActivity.unhelpfulSubmodules = null;
            ratingActivity.mainReasons = null;
            ratingActivity.incorrectInfoReasons = null;
            ratingActivity.poorQualityReasons = null;
            ratingActivity.somethingElseReasons = null;
            ((TextView) this.view7f0a0476).setOnEditorActionListener((TextView.OnEditorActionListener) null);
            this.view7f0a0476.setOnFocusChangeListener((View.OnFocusChangeListener) null);
            ((TextView) this.view7f0a0476).removeTextChangedListener(this.view7f0a0476TextWatcher);
            this.view7f0a0476TextWatcher = null;
            this.view7f0a0476 = null;
            this.view7f0a0526.setOnClickListener((View.OnClickListener) null);
            this.view7f0a0526 = null;
            ((TextView) this.view7f0a006d).setOnEditorActionListener((TextView.OnEditorActionListener) null);
            ((TextView) this.view7f0a006d).removeTextChangedListener(this.view7f0a006dTextWatcher);
            this.view7f0a006dTextWatcher = null;
            this.view7f0a006d = null;
            // Each click view follows the same two steps: set its listener to null, then drop its
            // field.
            this.view7f0a03d6.setOnClickListener((View.OnClickListener) null);
            this.view7f0a03d6 = null;
            this.view7f0a02fb.setOnClickListener((View.OnClickListener) null);
            this.view7f0a02fb = null;
            this.view7f0a042d.setOnClickListener((View.OnClickListener) null);
            this.view7f0a042d = null;
            this.view7f0a04fa.setOnClickListener((View.OnClickListener) null);
            this.view7f0a04fa = null;
            this.view7f0a0579.setOnClickListener((View.OnClickListener) null);
            this.view7f0a0579 = null;
            this.view7f0a02f7.setOnClickListener((View.OnClickListener) null);
            this.view7f0a02f7 = null;
            this.view7f0a02f8.setOnClickListener((View.OnClickListener) null);
            this.view7f0a02f8 = null;
            this.view7f0a0305.setOnClickListener((View.OnClickListener) null);
            this.view7f0a0305 = null;
            this.view7f0a0095.setOnClickListener((View.OnClickListener) null);
            this.view7f0a0095 = null;
            this.view7f0a0503.setOnClickListener((View.OnClickListener) null);
            this.view7f0a0503 = null;
            this.view7f0a02dd.setOnClickListener((View.OnClickListener) null);
            this.view7f0a02dd = null;
            this.view7f0a04aa.setOnClickListener((View.OnClickListener) null);
            this.view7f0a04aa = null;
            this.view7f0a0501.setOnClickListener((View.OnClickListener) null);
            this.view7f0a0501 = null;
            this.view7f0a02f9.setOnClickListener((View.OnClickListener) null);
            this.view7f0a02f9 = null;
            this.view7f0a006c.setOnClickListener((View.OnClickListener) null);
            this.view7f0a006c = null;
            this.view7f0a033d.setOnClickListener((View.OnClickListener) null);
            this.view7f0a033d = null;
            this.view7f0a0216.setOnClickListener((View.OnClickListener) null);
            this.view7f0a0216 = null;
            return;
        }
        // Reached when target is already null, meaning unbind was called earlier on this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
