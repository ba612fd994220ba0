/*
 * Binds QuestionsLibraryActivity's toolbar, tab layout and view pager from a root view. It also
 * registers a PageChangeListener, built with the activity and mode 1, on the pager. The raw pager
 * view and the listener are both kept, because removeOnPageChangeListener needs the same listener
 * instance. unbind clears the fields, removes that listener and drops both references.
 */
package com.mitevel.mitevel.Activities.QA;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import app.ui.callbacks.PageChangeListener;

import com.google.android.material.tabs.TabLayout;

public class QuestionsLibraryActivity_ViewBinding implements Unbinder
{
    private QuestionsLibraryActivity target;
    private View viewPagerView;
    private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;
    
    public QuestionsLibraryActivity_ViewBinding(final QuestionsLibraryActivity questionsLibraryActivity) {
        this(questionsLibraryActivity, questionsLibraryActivity.getWindow().getDecorView());
    }
    
    public QuestionsLibraryActivity_ViewBinding(final QuestionsLibraryActivity target, final View view) {
        super();
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, 2131363088, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(view, 2131362895, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.castView(this.viewPagerView = Utils.findRequiredView(view, 2131362896, "field 'viewPager' and method 'onPageChange'"), 2131362896, "field 'viewPager'", ViewPager.class);
        // The listener is added rather than set, because the pager can hold other page-change
        // listeners; it is kept so it can be removed by identity later.
        final ViewPager.OnPageChangeListener listener = new PageChangeListener(target, 1);
        this.viewPagerOnPageChangeListener = listener;
        ((ViewPager)this.viewPagerView).addOnPageChangeListener(listener);
    }
    
    @Override
    public void unbind() {
        final QuestionsLibraryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        ((ViewPager)this.viewPagerView).removeOnPageChangeListener(this.viewPagerOnPageChangeListener);
        this.viewPagerOnPageChangeListener = null;
        this.viewPagerView = null;
    }
}
