/*
 * Binds PassbackActivity's views from a root view. These are the toolbar, parent, scroll view,
 * editor web view, the issues text, arrow and container, the attempts text and container, the
 * animated section, the submit button and the failed-to-load message. It attaches
 * PassbackClickListener in mode 0 to the submit button and mode 1 to the arrow view, and reads one
 * color and seven strings from the view's context. unbind clears each view field and both
 * listeners but leaves the color and strings in place.
 */
package com.mitevel.mitevel.Activities.QA;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import androidx.core.content.ContextCompat;
import app.ui.listeners2.PassbackClickListener;

import com.mitevel.mitevel.Utils.Views.CKEditorWebView;
import com.rey.material.widget.Button;

public class PassbackActivity_ViewBinding implements Unbinder
{
    private PassbackActivity target;
    private View submitButtonView, arrowView;
    
    public PassbackActivity_ViewBinding(final PassbackActivity passbackActivity) {
        // The decor view is the root, so the layout must already be set, or each required lookup
        // throws.
        this(passbackActivity, passbackActivity.getWindow().getDecorView());
    }
    
    public PassbackActivity_ViewBinding(final PassbackActivity target, final View view) {
        super();
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, 2131363088, "field 'toolbar'", Toolbar.class);
        target.parent = Utils.findRequiredView(view, 2131362824, "field 'parent'");
        target.scrollView = Utils.findRequiredViewAsType(view, 2131362998, "field 'scrollView'", NestedScrollView.class);
        target.ckEditorWebView = Utils.findRequiredViewAsType(view, 2131363417, "field 'ckEditorWebView'", CKEditorWebView.class);
        target.issuesView = Utils.findRequiredViewAsType(view, 2131362571, "field 'issuesView'", TextView.class);
        target.issuesArrow = Utils.findRequiredViewAsType(view, 2131362568, "field 'issuesArrow'", TextView.class);
        target.issuesBottomContainer = Utils.findRequiredViewAsType(view, 2131362569, "field 'issuesBottomContainer'", LinearLayout.class);
        target.attemptsView = Utils.findRequiredViewAsType(view, 2131361921, "field 'attemptsView'", TextView.class);
        // attemptsContainer, like parent, is bound as a plain View with no type check, unlike the
        // typed lookups around it.
        target.attemptsContainer = Utils.findRequiredView(view, 2131361920, "field 'attemptsContainer'");
        target.animatedSection = Utils.findRequiredViewAsType(view, 2131361896, "field 'animatedSection'", RelativeLayout.class);
        // The raw view is held in submitButtonView so unbind can still remove its listener after
        // the typed field is nulled.
        target.submitButton = Utils.castView(this.submitButtonView = Utils.findRequiredView(view, 2131363110, "field 'submitButton' and method 'onClick'"), 2131363110, "field 'submitButton'", Button.class);
        this.submitButtonView.setOnClickListener(new PassbackClickListener(target, 0));
        target.failedToLoadMsg = Utils.findRequiredViewAsType(view, 2131362422, "field 'failedToLoadMsg'", TextView.class);
        // The arrow view has no field on the activity. arrowView is its only reference here and is
        // kept so unbind can detach the listener.
        this.arrowView = Utils.findRequiredView(view, 2131362573, "method 'onArrowClick'");
        this.arrowView.setOnClickListener(new PassbackClickListener(target, 1));
        // The color and strings are read once at bind time from the view's context; unbind does
        // not reset them.
        final Context context = view.getContext();
        final Resources resources = context.getResources();
        target.orange = ContextCompat.getColor(context, 2131100399);
        target.attemptsNoteOne = resources.getString(2131951736);
        target.attemptsNoteTwo = resources.getString(2131951737);
        target.attemptsLeft = resources.getString(2131952511);
        target.oneAttemptLeft = resources.getString(2131952527);
        target.issuesList = resources.getString(2131952258);
        target.singleIssue = resources.getString(2131952788);
        target.invalidQuestion = resources.getString(2131952660);
    }
    
    @Override
    public void unbind() {
        final PassbackActivity target = this.target;
        if (target == null) {
            // target doubles as the bound flag, so a second unbind throws here instead of nulling
            // fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.parent = null;
        target.scrollView = null;
        target.ckEditorWebView = null;
        target.issuesView = null;
        target.issuesArrow = null;
        target.issuesBottomContainer = null;
        target.attemptsView = null;
        target.attemptsContainer = null;
        target.animatedSection = null;
        target.submitButton = null;
        target.failedToLoadMsg = null;
        this.submitButtonView.setOnClickListener(null);
        this.submitButtonView = null;
        this.arrowView.setOnClickListener(null);
        this.arrowView = null;
    }
}
