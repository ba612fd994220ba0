/*
 * Looks up WebActivity's parent, web view, toolbar and progress views from a root view and assigns
 * them to the activity, then clears those fields on unbind. No listeners are attached, so unbind
 * only nulls the fields; calling it a second time throws IllegalStateException.
 */
package com.mitevel.mitevel.Activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.rey.material.widget.ProgressView;

public class WebActivity_ViewBinding implements Unbinder
{
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target)
    {
        // The decor view is the root, so the layout must already be set; WebActivity calls
        // ButterKnife.bind right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(WebActivity target, View source)
    {
        this.target = target;

        target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", android.webkit.WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.circularProgressView = Utils.findRequiredViewAsType(source, R.id.circular_progress_view, "field 'circularProgressView'", ProgressView.class);
    }

    @Override
    public void unbind()
    {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parent = null;
        target.webView = null;
        target.toolbar = null;
        target.circularProgressView = null;
    }
}
