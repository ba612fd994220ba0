/*
 * Binds a SelectCoursesAdapter.SelectCourseViewHolder's name and subtitle TextViews to a
 * select-course cell by id. unbind sets both fields to null once; a second unbind throws
 * IllegalStateException. No listeners are attached, so there is nothing else to detach.
 */
package com.mitevel.mitevel.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class SelectCoursesAdapter$SelectCourseViewHolder_ViewBinding implements Unbinder {
  private SelectCoursesAdapter.SelectCourseViewHolder target;

  public SelectCoursesAdapter$SelectCourseViewHolder_ViewBinding(
      SelectCoursesAdapter.SelectCourseViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCoursesAdapter.SelectCourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.subtitle = null;
  }
}
