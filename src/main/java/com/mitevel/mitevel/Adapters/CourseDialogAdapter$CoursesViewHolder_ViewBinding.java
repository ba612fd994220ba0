/*
 * Wires a course holder to its row views. It looks up each required view by id, attaches a
 * debounced click handler on the parent view that calls processClick, and resolves six color
 * resources into int fields. unbind clears the view references and detaches the click listener. It
 * reaches the listener through the separately kept parentView, because the holder's own reference
 * has already been nulled by then.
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
import com.joanzapata.iconify.widget.IconTextView;

public class CourseDialogAdapter$CoursesViewHolder_ViewBinding implements Unbinder {
  private CourseDialogAdapter.CoursesViewHolder target;

  /**
   * Kept apart from target.parent so unbind can still remove the listener after it clears the
   * holder's fields.
   */
  private View parentView;

  public CourseDialogAdapter$CoursesViewHolder_ViewBinding(CourseDialogAdapter.CoursesViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view reports both in
    // its exception.
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'processClick'");
    target.parent = view;
    parentView = view;
    // The debouncing listener suppresses clicks that follow too closely on one it has accepted, so
    // a quick double tap calls processClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.processClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitle'", TextView.class);
    target.courseCell = Utils.findRequiredView(source, R.id.course_cell, "field 'courseCell'");
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'addIcon'", IconTextView.class);
    target.addCourseButton = Utils.findRequiredViewAsType(source, R.id.add_course_button, "field 'addCourseButton'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

    // Colors are resolved once with the row's context and stored as ints. unbind leaves them set
    // because they hold no view references.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.lightBlue = ContextCompat.getColor(context, R.color.light_blue);
    target.green = ContextCompat.getColor(context, R.color.green);
    target.gray = ContextCompat.getColor(context, R.color.gray_300);
    target.selectedGray = ContextCompat.getColor(context, R.color.background_light_gray);
    target.lightGray = ContextCompat.getColor(context, R.color.light_gray);
  }

  @Override
  public void unbind() {
    CourseDialogAdapter.CoursesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.title = null;
    target.description = null;
    target.sectionTitle = null;
    target.courseCell = null;
    target.addIcon = null;
    target.addCourseButton = null;
    target.divider = null;

    // Detaching the listener releases the anonymous handler, which captures the holder, together
    // with the view.
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
