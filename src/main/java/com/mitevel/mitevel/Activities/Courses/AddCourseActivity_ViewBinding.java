/*
 * Wires an AddCourseActivity to its layout. It looks up the required views by id and assigns them
 * to the activity's fields. It attaches debounced click listeners that call getSchool and
 * getCourseTitle, and copies four string resources into the activity's string fields. The two
 * clicked views are kept in their own fields so unbind can detach their listeners. unbind clears
 * the target reference and those view fields, and a second call throws IllegalStateException.
 */
package com.mitevel.mitevel.Activities.Courses;


import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class AddCourseActivity_ViewBinding implements Unbinder {
  private AddCourseActivity target;

  private View view2131362989;

  private View view2131363194;

  public AddCourseActivity_ViewBinding(AddCourseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddCourseActivity_ViewBinding(final AddCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted description
    // names the field in that error.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.schoolInput, "field 'schoolInput' and method 'getSchool'");
    target.schoolInput = Utils.castView(view, R.id.schoolInput, "field 'schoolInput'", TextView.class);
    // Kept so unbind can remove this click listener later.
    view2131362989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSchool();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleInput, "field 'titleInput' and method 'getCourseTitle'");
    target.titleInput = Utils.castView(view, R.id.titleInput, "field 'titleInput'", TextView.class);
    view2131363194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCourseTitle();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.courseAdded = res.getString(R.string.courseAdded);
    target.noSchool = res.getString(R.string.noSchool);
    target.noCourseTitle = res.getString(R.string.noCourseTitle);
    target.addCourseError = res.getString(R.string.addCourseError);
  }

  @Override
  public void unbind() {
    AddCourseActivity target = this.target;
    // A null target means unbind already ran, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.toolbar = null;
    target.schoolInput = null;
    target.titleInput = null;

    view2131362989.setOnClickListener(null);
    view2131362989 = null;
    view2131363194.setOnClickListener(null);
    view2131363194 = null;
  }
}
