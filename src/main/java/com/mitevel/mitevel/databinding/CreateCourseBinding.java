/*
 * Gives typed access to the create_course form: a CoordinatorLayout root holding text inputs for
 * course number, department, professor and title, a school text view, and spinners for term and
 * year. inflate builds the tree and bind resolves each input by ID. A caller holding an instance
 * can therefore read every field without null checks.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class CreateCourseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText courseNumInput;

  @NonNull
  public final EditText departmentInput;

  /**
   * The same object as the root. bind fills it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final EditText professorInput;

  /**
   * Typed as a TextView, not an EditText, unlike the other text fields here.
   */
  @NonNull
  public final TextView schoolInput;

  @NonNull
  public final Spinner termSpinner;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final Spinner yearSpinner;

  private CreateCourseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText courseNumInput, @NonNull EditText departmentInput,
      @NonNull CoordinatorLayout parent, @NonNull EditText professorInput,
      @NonNull TextView schoolInput, @NonNull Spinner termSpinner, @NonNull EditText titleInput,
      @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.courseNumInput = courseNumInput;
    this.departmentInput = departmentInput;
    this.parent = parent;
    this.professorInput = professorInput;
    this.schoolInput = schoolInput;
    this.termSpinner = termSpinner;
    this.titleInput = titleInput;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies LayoutParams. attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.create_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCourseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, skipping parent, and a break leaves id at the first one that
    // failed. If everything up to school_input is found but term_spinner is missing, title_input
    // and year_spinner are never tried and the message names term_spinner.
    missingId: {
      id = R.id.course_num_input;
      EditText courseNumInput = ViewBindings.findChildViewById(rootView, id);
      if (courseNumInput == null) {
        break missingId;
      }

      id = R.id.department_input;
      EditText departmentInput = ViewBindings.findChildViewById(rootView, id);
      if (departmentInput == null) {
        break missingId;
      }

      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.professor_input;
      EditText professorInput = ViewBindings.findChildViewById(rootView, id);
      if (professorInput == null) {
        break missingId;
      }

      id = R.id.school_input;
      TextView schoolInput = ViewBindings.findChildViewById(rootView, id);
      if (schoolInput == null) {
        break missingId;
      }

      id = R.id.term_spinner;
      Spinner termSpinner = ViewBindings.findChildViewById(rootView, id);
      if (termSpinner == null) {
        break missingId;
      }

      id = R.id.title_input;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.year_spinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      // Reached only after all seven ID lookups succeeded. The root is cast again here for the
      // constructor's CoordinatorLayout parameter.
      return new CreateCourseBinding((CoordinatorLayout) rootView, courseNumInput, departmentInput,
          parent, professorInput, schoolInput, termSpinner, titleInput, yearSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
