/*
 * Connects CourseFilterActivity's annotated fields and click handlers to its layout's views, and
 * undoes that link on unbind. The constructor finds each view by id and stores it on the activity.
 * It attaches debouncing listeners that call onSortOptionChanged or onApplyFiltersClicked, and
 * reads the three colours from resources. unbind clears the fields and listeners and may run only
 * once.
 */
package com.mitevel.mitevel.Activities.Courses;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class CourseFilterActivity_ViewBinding implements Unbinder {
  private CourseFilterActivity target;

  /**
   * Click views are kept so unbind can detach their listeners. apply_filters has no field on the
   * activity, so its view is referenced only here.
   */
  private View popularFilterClickView;

  private View recentFilterClickView;

  private View applyFiltersClickView;

  public CourseFilterActivity_ViewBinding(CourseFilterActivity target) {
    // The window's decor view is the root that every id lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public CourseFilterActivity_ViewBinding(final CourseFilterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.standard_toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // A required lookup throws an exception naming the field and method when the id is missing,
    // instead of leaving null.
    view = Utils.findRequiredView(source, R.id.filter_sort_popular, "field 'popularFilter' and method 'onSortOptionChanged'");
    target.popularFilter = view;
    popularFilterClickView = view;
    // The debouncing listener ignores further clicks for a short moment after one is handled, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortOptionChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_sort_recent, "field 'recentFilter' and method 'onSortOptionChanged'");
    target.recentFilter = view;
    recentFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortOptionChanged(p0);
      }
    });
    target.popularTextView = Utils.findRequiredViewAsType(source, R.id.filter_sort_popular_text, "field 'popularTextView'", TextView.class);
    target.recentTextView = Utils.findRequiredViewAsType(source, R.id.filter_sort_recent_text, "field 'recentTextView'", TextView.class);
    target.checkboxContainer = Utils.findRequiredViewAsType(source, R.id.checkbox_container, "field 'checkboxContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_filters, "method 'onApplyFiltersClicked'");
    applyFiltersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyFiltersClicked(p0);
      }
    });
    Context context = source.getContext();
    target.enabledWhite = ContextCompat.getColor(context, R.color.white);
    target.disabledWhite = ContextCompat.getColor(context, R.color.half_white);
    target.navyBlue = ContextCompat.getColor(context, R.color.navy_blue);
  }

  @Override
  public void unbind() {
    CourseFilterActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.popularFilter = null;
    target.recentFilter = null;
    target.popularTextView = null;
    target.recentTextView = null;
    target.checkboxContainer = null;

    popularFilterClickView.setOnClickListener(null);
    popularFilterClickView = null;
    recentFilterClickView.setOnClickListener(null);
    recentFilterClickView = null;
    applyFiltersClickView.setOnClickListener(null);
    applyFiltersClickView = null;
  }
}
