/*
 * Binds a CourseActivity's toolbar, tab layout, tab shadow and view pager, and reads two colors
 * and one string resource into its fields. A PageChangeListener built with the target is added to
 * the view pager. The pager and the listener are both kept in fields so unbind can remove exactly
 * that listener. unbind clears the view fields and throws IllegalStateException if called a second
 * time.
 */
package com.mitevel.mitevel.Activities.Courses;

import app.ui.callbacks.PageChangeListener;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.google.android.material.tabs.TabLayout;

import androidx.core.content.ContextCompat;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  private View view2131362287;

  private ViewPager.OnPageChangeListener view2131362287TmpListener;

  public CourseActivity_ViewBinding(CourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tabsShadow = Utils.findRequiredView(source, R.id.tabsShadow, "field 'tabsShadow'");
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onTabSelected'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view2131362287 = view;
    // The listener instance is stored so the same object can be removed in unbind.
    view2131362287TmpListener = new PageChangeListener(target, 0);
    ((ViewPager) view).addOnPageChangeListener((PageChangeListener)view2131362287TmpListener);
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor returns a resolved color int, not the resource id.
    target.white = ContextCompat.getColor(context, R.color.white);
    target.primaryBlue = ContextCompat.getColor(context, R.color.primaryBlue);
    target.editCourse = res.getString(R.string.editCourse);
  }

  @Override
  public void unbind() {
    CourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.tabsShadow = null;
    // The view field is nulled here, but the pager is still reachable through view2131362287 for
    // the listener removal below.
    target.viewPager = null;

    ((ViewPager) view2131362287).removeOnPageChangeListener(view2131362287TmpListener);
    // Dropped only after the listener is removed, since removal needs this exact instance.
    view2131362287TmpListener = null;
    view2131362287 = null;
  }
}
