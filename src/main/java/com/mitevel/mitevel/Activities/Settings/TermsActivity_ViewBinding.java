/*
 * Connects a TermsActivity to its views: it fills the toolbar field and gives each of the three
 * agreement rows a click listener that calls onAgreementClicked with the clicked view. The row
 * views are kept in fields so that unbind can later detach their listeners and drop every
 * reference, after which this binding cannot be used again.
 */
package com.mitevel.mitevel.Activities.Settings;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class TermsActivity_ViewBinding implements Unbinder {
    private TermsActivity target;

    private View view2131362509;
    private View view2131362873;
    private View view2131363150;

    public TermsActivity_ViewBinding(TermsActivity target) {
        // The window's decor view is the root searched for the ids, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TermsActivity_ViewBinding(final TermsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw when an id is absent from the layout,
        // naming the field or method from the description string.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_terms_toolbar, "field 'toolbar'", Toolbar.class);

        view = Utils.findRequiredView(source, R.id.activity_terms_agreement1, "method 'onAgreementClicked'");
        view2131362509 = view;
        // DebouncingOnClickListener drops further debounced clicks until the main thread runs its
        // next posted task, so a quick double tap calls onAgreementClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onAgreementClicked(p0); } });

        view = Utils.findRequiredView(source, R.id.activity_terms_agreement2, "method 'onAgreementClicked'");
        view2131362873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onAgreementClicked(p0); } });

        view = Utils.findRequiredView(source, R.id.activity_terms_agreement3, "method 'onAgreementClicked'");
        view2131363150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) { target.onAgreementClicked(p0); } });
    }

    @Override
    public void unbind() {
        TermsActivity target = this.target;
        // A second call finds target already null and throws, so unbind may run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        view2131362509.setOnClickListener(null);
        view2131362509 = null;

        view2131362873.setOnClickListener(null);
        view2131362873 = null;

        view2131363150.setOnClickListener(null);
        view2131363150 = null;
    }
}
