/*
 * Binds a CreateCourseActivity's toolbar, root view, school field, four text inputs and two
 * spinners from a root view, and copies five string resources into its fields. The school field
 * gets a ViewClickListener built with the target. That view is kept in its own field so unbind can
 * detach the click listener. unbind clears the target and every bound view field, and throws
 * IllegalStateException if it runs twice.
 */
package com.mitevel.mitevel.Activities.Courses;

import app.ui.callbacks.ViewClickListener;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class CreateCourseActivity_ViewBinding implements Unbinder {
  private CreateCourseActivity target;

  private View view2131362989;

  public CreateCourseActivity_ViewBinding(CreateCourseActivity target) {
    // Uses the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCourseActivity_ViewBinding(final CreateCourseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    // The description names both the field and the getSchool method tied to this view, and it
    // appears in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.schoolInput, "field 'schoolInput' and method 'getSchool'");
    target.schoolInput = Utils.castView(view, R.id.schoolInput, "field 'schoolInput'", TextView.class);
    view2131362989 = view;
    // Set back to null in unbind through the saved view reference.
    view.setOnClickListener(new ViewClickListener(target, 0));
    target.titleInput = Utils.findRequiredViewAsType(source, R.id.titleInput, "field 'titleInput'", EditText.class);
    target.departmentInput = Utils.findRequiredViewAsType(source, R.id.departmentInput, "field 'departmentInput'", EditText.class);
    target.courseNumberInput = Utils.findRequiredViewAsType(source, R.id.courseNumberInput, "field 'courseNumberInput'", EditText.class);
    target.professorInput = Utils.findRequiredViewAsType(source, R.id.professorInput, "field 'professorInput'", EditText.class);
    target.termSpinner = Utils.findRequiredViewAsType(source, R.id.termSpinner, "field 'termSpinner'", Spinner.class);
    target.yearSpinner = Utils.findRequiredViewAsType(source, R.id.yearSpinner, "field 'yearSpinner'", Spinner.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // String fields are read once here, and unbind leaves them set.
    target.successMessage = res.getString(R.string.createCourseSuccess);
    target.failureMessage = res.getString(R.string.createCourseFailure);
    target.noCourseTitle = res.getString(R.string.noCourseTitle);
    target.noDepartment = res.getString(R.string.noDepartment);
    target.noCourseNumber = res.getString(R.string.noCourseNumber);
  }

  @Override
  public void unbind() {
    CreateCourseActivity target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.parent = null;
    target.schoolInput = null;
    target.titleInput = null;
    target.departmentInput = null;
    target.courseNumberInput = null;
    target.professorInput = null;
    target.termSpinner = null;
    target.yearSpinner = null;

    view2131362989.setOnClickListener(null);
    view2131362989 = null;
  }
}
