/*
 * Wraps course_department_item, a LinearLayout whose one required child is the department name
 * text. bind throws a NullPointerException naming department_name if that view is absent.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class CourseDepartmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView departmentName;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked.
   */
  private CourseDepartmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView departmentName) {
    this.rootView = rootView;
    this.departmentName = departmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDepartmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false builds layout parameters for that container without adding
    // the view.
    View root = inflater.inflate(R.layout.course_department_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDepartmentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.department_name;
      // The lookup is cast to TextView on assignment, so a different view class under this ID
      // throws ClassCastException.
      TextView departmentName = ViewBindings.findChildViewById(rootView, id);
      if (departmentName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails even though the lookup succeeded.
      return new CourseDepartmentItemBinding((LinearLayout) rootView, departmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
