/*
 * Binds the select_course_cell layout, a linear row holding name and subtitle text views. bind
 * looks both up by ID in that order and builds the binding only when both exist; otherwise it
 * throws, naming the first absent one.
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

public final class SelectCourseCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  /**
   * Private, so instances come only from bind, after both text views are found.
   */
  private SelectCourseCellBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.name = name;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCourseCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCourseCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent still gives the root its layout parameters,
    // and addView below attaches it on request.
    View root = inflater.inflate(R.layout.select_course_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCourseCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new SelectCourseCellBinding((LinearLayout) rootView, name, subtitle);
    }
    // When only subtitle is missing, id has already moved to R.id.subtitle, so the message names
    // subtitle and not name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
