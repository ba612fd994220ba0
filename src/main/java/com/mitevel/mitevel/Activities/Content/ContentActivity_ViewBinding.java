/*
 * Uses ButterKnife to bind ContentActivity's required Parent view and load one success string when
 * the binding is constructed. unbind releases the view reference, and a second unbind throws.
 */
package com.mitevel.mitevel.Activities.Content;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContentActivity_ViewBinding implements Unbinder {
    private ContentActivity target;

    /**
     * With no root given, the activity window's decor view is searched, so the content view must
     * already be set.
     */
    public ContentActivity_ViewBinding(ContentActivity contentActivity) {
        this(contentActivity, contentActivity.getWindow().getDecorView());
    }

    public ContentActivity_ViewBinding(ContentActivity contentActivity, View view) {
        this.target = contentActivity;
        // If no view with this id exists under the root, this throws, and the quoted text names
        // the field in the message.
        contentActivity.parent = Utils.findRequiredView(view, com.mitevel.mitevel.R.id.Parent, "field 'parent'");
        Context context = view.getContext();
        Resources resources = context.getResources();
        contentActivity.taggingSuccess = resources.getString(com.mitevel.mitevel.R.string.my_docs_sticky_success);
    }

    /**
     * Only parent is cleared, and taggingSuccess keeps its string. target set to null is the
     * marker that makes a second call throw IllegalStateException.
     */
    @Override
    public void unbind() {
        ContentActivity contentActivity = this.target;
        if (contentActivity != null) {
            this.target = null;
            contentActivity.parent = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
