/*
 * Gives typed access to the course_view layout: a CoordinatorLayout root holding a CHTabLayout, a
 * ViewPager and a shadow view. inflate builds the tree, and bind resolves the tab layout, pager
 * and shadow by ID. bind also exposes the root itself a second time as the parent field.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.CHTabLayout;

public final class CourseViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CHTabLayout courseTabs;

  @NonNull
  public final ViewPager courseViewpager;

  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final View tabsShadow;

  private CourseViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CHTabLayout courseTabs, @NonNull ViewPager courseViewpager,
      @NonNull CoordinatorLayout parent, @NonNull View tabsShadow) {
    this.rootView = rootView;
    this.courseTabs = courseTabs;
    this.courseViewpager = courseViewpager;
    this.parent = parent;
    this.tabsShadow = tabsShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next line, so the inflater uses parent only for the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.course_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order course_tabs, course_viewpager, tabs_shadow. The first one that
    // returns null ends the block with id still set to it.
    missingId: {
      id = R.id.course_tabs;
      CHTabLayout courseTabs = ViewBindings.findChildViewById(rootView, id);
      if (courseTabs == null) {
        break missingId;
      }

      id = R.id.course_viewpager;
      ViewPager courseViewpager = ViewBindings.findChildViewById(rootView, id);
      if (courseViewpager == null) {
        break missingId;
      }

      // Cast, not looked up, so it sets no id. The cast fails with ClassCastException when the
      // root is not a CoordinatorLayout.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.tabs_shadow;
      View tabsShadow = ViewBindings.findChildViewById(rootView, id);
      if (tabsShadow == null) {
        break missingId;
      }

      return new CourseViewBinding((CoordinatorLayout) rootView, courseTabs, courseViewpager,
          parent, tabsShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
