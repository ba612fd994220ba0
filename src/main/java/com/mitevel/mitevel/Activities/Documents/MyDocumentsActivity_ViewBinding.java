/*
 * Assigns MyDocumentsActivity's tab layout, view pager and toolbar from a root view at
 * construction, and nulls them again in unbind. No listeners are attached, so unbinding only
 * clears fields.
 */
package com.mitevel.mitevel.Activities.Documents;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class MyDocumentsActivity_ViewBinding implements Unbinder
{
    private MyDocumentsActivity target;
    
    public MyDocumentsActivity_ViewBinding(final MyDocumentsActivity myDocumentsActivity) {
        // The decor view is the root, so the layout must be set first, or the required lookups
        // throw.
        this(myDocumentsActivity, myDocumentsActivity.getWindow().getDecorView());
    }
    
    public MyDocumentsActivity_ViewBinding(final MyDocumentsActivity target, final View view) {
        super();
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(view, 2131362352, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, 2131362354, "field 'viewPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(view, 2131363088, "field 'toolbar'", Toolbar.class);
    }
    
    @Override
    public void unbind() {
        final MyDocumentsActivity target = this.target;
        // target is cleared in unbind, so a second call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.toolbar = null;
    }
}
