/*
 * Binds the select_course screen layout: a coordinator root holding an add button, the course
 * list, and a no-courses panel with its picture. inflate builds the views, and bind resolves the
 * four children in a fixed order. It stops at the first absent one and reports its resource name.
 * The root is stored twice, as getRoot() and as parent, so callers may use either.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SelectCourseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addCourse;

  @NonNull
  public final ListView coursesList;

  @NonNull
  public final PercentRelativeLayout noCourses;

  @NonNull
  public final ImageView noCoursesPicture;

  @NonNull
  public final CoordinatorLayout parent;

  private SelectCourseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addCourse, @NonNull ListView coursesList,
      @NonNull PercentRelativeLayout noCourses, @NonNull ImageView noCoursesPicture,
      @NonNull CoordinatorLayout parent) {
    this.rootView = rootView;
    this.addCourse = addCourse;
    this.coursesList = coursesList;
    this.noCourses = noCourses;
    this.noCoursesPicture = noCoursesPicture;
    this.parent = parent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout parameters here. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.select_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookup order is add_course, courses_list, no_courses, no_courses_picture. If both
    // courses_list and no_courses are absent, the message names only courses_list, because the
    // block is left at the first null.
    missingId: {
      id = R.id.add_course;
      FloatingActionButton addCourse = ViewBindings.findChildViewById(rootView, id);
      if (addCourse == null) {
        break missingId;
      }

      id = R.id.courses_list;
      ListView coursesList = ViewBindings.findChildViewById(rootView, id);
      if (coursesList == null) {
        break missingId;
      }

      id = R.id.no_courses;
      PercentRelativeLayout noCourses = ViewBindings.findChildViewById(rootView, id);
      if (noCourses == null) {
        break missingId;
      }

      id = R.id.no_courses_picture;
      ImageView noCoursesPicture = ViewBindings.findChildViewById(rootView, id);
      if (noCoursesPicture == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself. Both casts throw
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      return new SelectCourseBinding((CoordinatorLayout) rootView, addCourse, coursesList,
          noCourses, noCoursesPicture, parent);
    }
    // getResourceName turns the integer ID into a readable name such as
    // com.mitevel.mitevel:id/add_course for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
