/*
 * Binds a CourseViewHolder to one inflated course cell: each view field is looked up by id in the
 * cell, and colors and a drawable are resolved from the cell's context. A click on the cell root
 * calls the holder's cellClicked. unbind clears the view fields and the click listener and may be
 * called only once, after the constructor has run.
 */
package com.mitevel.mitevel.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class CoursesAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private CoursesAdapter.CourseViewHolder target;

  /**
   * Kept separately so unbind can still detach the click listener after target.parent has been set
   * to null.
   */
  private View parentView;

  public CoursesAdapter$CourseViewHolder_ViewBinding(
      final CoursesAdapter.CourseViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails, naming the field in its message, when the id is absent from source,
    // so every id listed here must exist in the cell layout.
    target.linkDivider = Utils.findRequiredView(source, R.id.archive_link_divider, "field 'linkDivider'");
    View view;
    view = Utils.findRequiredView(source, R.id.course_cell_parent, "field 'parent' and method 'cellClicked'");
    target.parent = view;
    parentView = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cellClicked();
      }
    });
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.check_icon, "field 'checkIcon'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.arrowIcon = Utils.findRequiredView(source, R.id.arrow_icon, "field 'arrowIcon'");
    target.contentCount = Utils.findRequiredViewAsType(source, R.id.content_count, "field 'contentCount'", TextView.class);
    // Resource values are resolved once per holder from the cell's context, and unbind leaves them
    // in place.
    Context context = source.getContext();
    target.yellow = ContextCompat.getColor(context, R.color.yellow);
    target.headerBlack = ContextCompat.getColor(context, R.color.header_black);
    target.darkGray = ContextCompat.getColor(context, R.color.dark_gray);
    target.green = ContextCompat.getColor(context, R.color.green);
    target.lightGray = ContextCompat.getColor(context, R.color.light_gray);
    target.backgroundLightGray = ContextCompat.getColor(context, R.color.background_light_gray);
    target.white = ContextCompat.getColor(context, R.color.white);
    target.grayBorder = ContextCompat.getDrawable(context, R.drawable.gray_border);
  }

  @Override
  public void unbind() {
    CoursesAdapter.CourseViewHolder target = this.target;
    // A second call throws here, so each binding must be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkDivider = null;
    target.parent = null;
    target.checkIcon = null;
    target.name = null;
    target.subtitle = null;
    target.arrowIcon = null;
    target.contentCount = null;

    parentView.setOnClickListener(null);
    parentView = null;
  }
}
