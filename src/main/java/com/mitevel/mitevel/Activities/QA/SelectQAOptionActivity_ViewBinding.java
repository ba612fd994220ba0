/*
 * Binds the activity's views and one string resource, and wires click listeners, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view in the source root,
 * casts it to the field type, and keeps the clickable views so unbind can detach them. Each click
 * goes to a SelectQAOptionClickListener with an index: 0 for the action button, and 1 to 5 for the
 * four reasons and other. unbind nulls the activity's view fields and clears those listeners. A
 * second call throws.
 */
package com.mitevel.mitevel.Activities.QA;

import app.ui.listeners2.SelectQAOptionClickListener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;
import com.rey.material.widget.RadioButton;

public class SelectQAOptionActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    private SelectQAOptionActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove them.
     */
    private View view7f0a0038;
    private View view7f0a0482;
    private View view7f0a0483;
    private View view7f0a0484;
    private View view7f0a0485;
    private View view7f0a03fb;

    public SelectQAOptionActivity_ViewBinding(SelectQAOptionActivity target) {
        // Uses the window's decor view as the root, so lookups search the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public SelectQAOptionActivity_ViewBinding(final SelectQAOptionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, naming the quoted field in the
        // message.
        target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
        view = Utils.findRequiredView(source, R.id.actionButton, "field 'actionButton' and method 'performQAAction'");
        target.actionButton = Utils.castView(view, R.id.actionButton, "field 'actionButton'", Button.class);
        view7f0a0038 = view;
        // Index 0 marks the action button; the reason buttons below get 1 through 5 in layout
        // order.
        view.setOnClickListener(new SelectQAOptionClickListener(target,0));
        target.explanation = Utils.findRequiredViewAsType(source, R.id.explanation, "field 'explanation'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.reason1, "field 'reason1' and method 'onReasonClick'");
        target.reason1 = Utils.castView(view, R.id.reason1, "field 'reason1'", RadioButton.class);
        view7f0a0482 = view;
        view.setOnClickListener(new SelectQAOptionClickListener(target,1));
        view = Utils.findRequiredView(source, R.id.reason2, "field 'reason2' and method 'onReasonClick'");
        target.reason2 = Utils.castView(view, R.id.reason2, "field 'reason2'", RadioButton.class);
        view7f0a0483 = view;
        view.setOnClickListener(new SelectQAOptionClickListener(target,2));
        view = Utils.findRequiredView(source, R.id.reason3, "field 'reason3' and method 'onReasonClick'");
        target.reason3 = Utils.castView(view, R.id.reason3, "field 'reason3'", RadioButton.class);
        view7f0a0484 = view;
        view.setOnClickListener(new SelectQAOptionClickListener(target,3));
        view = Utils.findRequiredView(source, R.id.reason4, "field 'reason4' and method 'onReasonClick'");
        target.reason4 = Utils.castView(view, R.id.reason4, "field 'reason4'", RadioButton.class);
        view7f0a0485 = view;
        view.setOnClickListener(new SelectQAOptionClickListener(target,4));
        view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onReasonClick'");
        target.other = Utils.castView(view, R.id.other, "field 'other'", RadioButton.class);
        view7f0a03fb = view;
        view.setOnClickListener(new SelectQAOptionClickListener(target,5));
        target.otherText = Utils.findRequiredViewAsType(source, R.id.otherText, "field 'otherText'", EditText.class);
        // The five buttons are looked up again, and listFilteringNull drops any null entries,
        // giving the list that onReasonClick iterates.
        target.radioButtons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.reason1, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.reason2, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.reason3, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.reason4, "field 'radioButtons'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.other, "field 'radioButtons'", RadioButton.class));
        // Read from the source view's context resources, filling the activity's bound string
        // field.
        target.unableToFlag = source.getContext().getResources().getString(R.string.unable_to_flag);
    }

    @Override
    public void unbind() {
        SelectQAOptionActivity target = this.target;
        // Guards against a second unbind, since the views below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released, so any later call fails at the guard.
        this.target = null;

        target.parent = null;
        target.actionButton = null;
        target.explanation = null;
        target.toolbar = null;
        target.reason1 = null;
        target.reason2 = null;
        target.reason3 = null;
        target.reason4 = null;
        target.other = null;
        target.otherText = null;
        target.radioButtons = null;

        // Removing each listener stops these views from calling back into the activity after
        // unbinding.
        view7f0a0038.setOnClickListener(null);
        view7f0a0038 = null;
        view7f0a0482.setOnClickListener(null);
        view7f0a0482 = null;
        view7f0a0483.setOnClickListener(null);
        view7f0a0483 = null;
        view7f0a0484.setOnClickListener(null);
        view7f0a0484 = null;
        view7f0a0485.setOnClickListener(null);
        view7f0a0485 = null;
        view7f0a03fb.setOnClickListener(null);
        view7f0a03fb = null;
    }
}
