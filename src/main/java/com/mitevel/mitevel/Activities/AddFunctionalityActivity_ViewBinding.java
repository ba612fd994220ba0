/*
 * ButterKnife binding for AddFunctionalityActivity. The constructor finds each required view under
 * a root, stores it in the activity's field and attaches debouncing click listeners that call the
 * activity's handlers; it also loads the badge drawable. Views that carry listeners are kept here
 * as well, so unbind can detach them. unbind clears the activity's view fields and listeners and
 * can run once, because a second call throws.
 */
package com.mitevel.mitevel.Activities;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class AddFunctionalityActivity_ViewBinding implements Unbinder {
    private AddFunctionalityActivity target;

    /**
     * Each holds a view that received a click listener, so unbind can remove it.
     */
    private View view7f0900a3;
    private View view7f0906ea;
    private View view7f0903cd;
    private View view7f090639;
    private View view7f090239;

    public AddFunctionalityActivity_ViewBinding(AddFunctionalityActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public AddFunctionalityActivity_ViewBinding(final AddFunctionalityActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing under the root, with the description string naming the field
        // and method in that error; castView then checks the type.
        view = Utils.findRequiredView(source, R.id.ask_a_question_button, "field 'askAQuestionButton' and method 'askAQuestionTapped'");
        target.askAQuestionButton = Utils.castView(view, R.id.ask_a_question_button, "field 'askAQuestionButton'", LinearLayout.class);
        view7f0900a3 = view;
        // DebouncingOnClickListener ignores further taps until its re-enable message runs on the
        // main thread, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.askAQuestionTapped();
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_docs_button, "field 'uploadDocumentsButton' and method 'uploadDocumentTapped'");
        target.uploadDocumentsButton = Utils.castView(view, R.id.upload_docs_button, "field 'uploadDocumentsButton'", LinearLayout.class);
        view7f0906ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadDocumentTapped();
            }
        });
        view = Utils.findRequiredView(source, R.id.membership_button, "field 'membershipButton' and method 'membershipButtonTapped'");
        target.membershipButton = Utils.castView(view, R.id.membership_button, "field 'membershipButton'", LinearLayout.class);
        view7f0903cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.membershipButtonTapped();
            }
        });
        // Stored as a plain View, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.tap_to_dismiss_view, "field 'tapToDismissView' and method 'dismissTheView'");
        target.tapToDismissView = view;
        view7f090639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismissTheView();
            }
        });
        // Views without handlers are looked up and type-checked in one call.
        target.numOfTutorsOnline = Utils.findRequiredViewAsType(source, R.id.num_tutors_online, "field 'numOfTutorsOnline'", TextView.class);
        target.membershipText = Utils.findRequiredViewAsType(source, R.id.membership_text, "field 'membershipText'", TextView.class);
        target.membershipIcon = Utils.findRequiredViewAsType(source, R.id.membership_icon, "field 'membershipIcon'", TextView.class);
        target.membershipSubtext = Utils.findRequiredViewAsType(source, R.id.membership_subtext, "field 'membershipSubtext'", TextView.class);
        target.askQATitle = Utils.findRequiredViewAsType(source, R.id.ask_qa_title, "field 'askQATitle'", TextView.class);
        target.askQAIcon = Utils.findRequiredViewAsType(source, R.id.ask_qa_icon, "field 'askQAIcon'", TextView.class);
        // dismiss_button gets a listener but no field; it and the backdrop both call
        // dismissTheView.
        view = Utils.findRequiredView(source, R.id.dismiss_button, "method 'dismissTheView'");
        view7f090239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismissTheView();
            }
        });

        Context context = source.getContext();
        // Resolved through ContextCompat with the root view's context.
        target.magentaBadge = ContextCompat.getDrawable(context, R.drawable.magenta_badge);
    }

    @Override
    public void unbind() {
        AddFunctionalityActivity target = this.target;
        // Guards against a second unbind, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.askAQuestionButton = null;
        target.uploadDocumentsButton = null;
        target.membershipButton = null;
        target.tapToDismissView = null;
        target.numOfTutorsOnline = null;
        target.membershipText = null;
        target.membershipIcon = null;
        target.membershipSubtext = null;
        target.askQATitle = null;
        target.askQAIcon = null;

        // Listeners are detached from the views held here after the activity's fields are already
        // cleared.
        view7f0900a3.setOnClickListener(null);
        view7f0900a3 = null;
        view7f0906ea.setOnClickListener(null);
        view7f0906ea = null;
        view7f0903cd.setOnClickListener(null);
        view7f0903cd = null;
        view7f090639.setOnClickListener(null);
        view7f090639 = null;
        view7f090239.setOnClickListener(null);
        view7f090239 = null;
    }
}
