/*
 * Binds the add_course layout, whose CoordinatorLayout root holds two text views for the school
 * and the title. inflate builds the layout and passes its root to bind, which checks both children
 * by id and throws naming the first one missing.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class AddCourseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as the private root: bind assigns it from rootView by cast, with no
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final TextView schoolInput;

  @NonNull
  public final TextView titleInput;

  private AddCourseBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout parent,
      @NonNull TextView schoolInput, @NonNull TextView titleInput) {
    this.rootView = rootView;
    this.parent = parent;
    this.schoolInput = schoolInput;
    this.titleInput = titleInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is done separately so that the inflater
    // returns the inflated root.
    View root = inflater.inflate(R.layout.add_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException even when both children exist.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.school_input;
      TextView schoolInput = ViewBindings.findChildViewById(rootView, id);
      if (schoolInput == null) {
        break missingId;
      }

      id = R.id.title_input;
      TextView titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      return new AddCourseBinding((CoordinatorLayout) rootView, parent, schoolInput, titleInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
