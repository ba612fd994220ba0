/*
 * Binds BasicQAThreadViewHolder to its layout on top of the parent binding. It looks up the
 * voting, flag and comment-count views and attaches debounced click listeners that call
 * seeComments, flagClicked, markHelpful and markUnhelpful. It also loads eight phrase strings from
 * the resources of the source view's context. unbind clears the view fields and detaches all four
 * listeners, then hands over to the parent.
 */
package com.mitevel.mitevel.Models.QA;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class BasicQAThreadViewHolder_ViewBinding extends QAThreadViewHolder_ViewBinding {
    private BasicQAThreadViewHolder target;

    /**
     * These are the four views that carry a click listener, kept so that unbind can detach each
     * one.
     */
    private View view2131297349;
    private View view2131297044;
    private View view2131297982;
    private View view2131296603;

    public BasicQAThreadViewHolder_ViewBinding(final BasicQAThreadViewHolder target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // num_comments is both a field and a click target, so it is found once, cast to TextView
        // for the field and kept as a plain View for unbinding. castView fails with a message
        // naming the field if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.num_comments, "field 'numComments' and method 'seeComments'");
        target.numComments = Utils.castView(view, R.id.num_comments, "field 'numComments'", TextView.class);
        view2131297349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seeComments();
            }
        });

        // findRequiredView throws if an id is absent from source, so a layout missing any of these
        // views fails at bind time rather than at first use.
        target.votingDivider = Utils.findRequiredView(source, R.id.voting_divider, "field 'votingDivider'");
        target.votingContainer = Utils.findRequiredView(source, R.id.voting_container, "field 'votingContainer'");
        target.helpfulIcon = Utils.findRequiredViewAsType(source, R.id.helpful_icon, "field 'helpfulIcon'", TextView.class);
        target.unhelpfulIcon = Utils.findRequiredViewAsType(source, R.id.unhelpful_icon, "field 'unhelpfulIcon'", TextView.class);
        target.helpfulText = Utils.findRequiredViewAsType(source, R.id.helpful_text, "field 'helpfulText'", TextView.class);
        target.unhelpfulText = Utils.findRequiredViewAsType(source, R.id.unhelpful_text, "field 'unhelpfulText'", TextView.class);
        target.isFlagged = Utils.findRequiredViewAsType(source, R.id.is_flagged, "field 'isFlagged'", TextView.class);
        // chFlag is declared as a plain View, so no cast is needed, and the same view also
        // receives the flagClicked listener.
        view = Utils.findRequiredView(source, R.id.ch_flag, "field 'chFlag' and method 'flagClicked'");
        target.chFlag = view;
        view2131296603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.flagClicked();
            }
        });

        // The vote buttons are click targets only and have no field on the holder; the holder's
        // own time gate applies after this debounce.
        view = Utils.findRequiredView(source, R.id.helpful_button, "method 'markHelpful'");
        view2131297044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.markHelpful();
            }
        });

        view = Utils.findRequiredView(source, R.id.unhelpful_button, "method 'markUnhelpful'");
        view2131297982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.markUnhelpful();
            }
        });

        // These strings are read once at bind time from the source view's context and are not
        // cleared by unbind.
        Resources resources = source.getContext().getResources();
        target.singleAnswer = resources.getString(R.string.single_answer);
        target.multipleAnswers = resources.getString(R.string.multiple_answers);
        target.answeredTheQuestion = resources.getString(R.string.answered_the_question);
        target.askedAQuestion = resources.getString(R.string.asked_a_question);
        target.commentedOn = resources.getString(R.string.commented_on);
        target.singleComment = resources.getString(R.string.single_comment);
        target.multipleComments = resources.getString(R.string.multiple_comments);
        target.miteVelAdmin = resources.getString(R.string.course_hero_admin);
    }

    @Override
    public void unbind() {
        BasicQAThreadViewHolder target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numComments = null;
        target.votingDivider = null;
        target.votingContainer = null;
        target.helpfulIcon = null;
        target.unhelpfulIcon = null;
        target.helpfulText = null;
        target.unhelpfulText = null;
        target.isFlagged = null;
        target.chFlag = null;

        // Each listener is removed before its reference is dropped, so the views stop holding the
        // holder after unbinding.
        view2131297349.setOnClickListener(null);
        view2131297349 = null;
        view2131296603.setOnClickListener(null);
        view2131296603 = null;
        view2131297044.setOnClickListener(null);
        view2131297044 = null;
        view2131297982.setOnClickListener(null);
        view2131297982 = null;

        // The parent unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
