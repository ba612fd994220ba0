/*
 * Wraps course_cell, a LinearLayout row with a name, subtitle, content count, arrow and check
 * icons, a divider and an inner RelativeLayout. bind checks all eight children in order and
 * creates the binding only when each is found. Otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class CourseCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so a view of any class under archive_link_divider is accepted without a
   * cast failure.
   */
  @NonNull
  public final View archiveLinkDivider;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final IconTextView checkIcon;

  @NonNull
  public final TextView contentCount;

  @NonNull
  public final LinearLayout countAndArrow;

  /**
   * This is found by ID, not taken from the root. Because it is a RelativeLayout and the root is a
   * LinearLayout, it is always a different view from rootView.
   */
  @NonNull
  public final RelativeLayout courseCellParent;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  private CourseCellBinding(@NonNull LinearLayout rootView, @NonNull View archiveLinkDivider,
      @NonNull ImageView arrowIcon, @NonNull IconTextView checkIcon,
      @NonNull TextView contentCount, @NonNull LinearLayout countAndArrow,
      @NonNull RelativeLayout courseCellParent, @NonNull TextView name,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.archiveLinkDivider = archiveLinkDivider;
    this.arrowIcon = arrowIcon;
    this.checkIcon = checkIcon;
    this.contentCount = contentCount;
    this.countAndArrow = countAndArrow;
    this.courseCellParent = courseCellParent;
    this.name = name;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent gives layout parameters only, and attaching is handled in the next step.
    View root = inflater.inflate(R.layout.course_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCellBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so the exception path reports exactly the ID
    // that failed.
    missingId: {
      id = R.id.archive_link_divider;
      View archiveLinkDivider = ViewBindings.findChildViewById(rootView, id);
      if (archiveLinkDivider == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      // Each typed assignment also acts as a type check. A view of another class under this ID
      // throws ClassCastException, not the missing-view exception.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.check_icon;
      IconTextView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.content_count;
      TextView contentCount = ViewBindings.findChildViewById(rootView, id);
      if (contentCount == null) {
        break missingId;
      }

      id = R.id.count_and_arrow;
      LinearLayout countAndArrow = ViewBindings.findChildViewById(rootView, id);
      if (countAndArrow == null) {
        break missingId;
      }

      id = R.id.course_cell_parent;
      RelativeLayout courseCellParent = ViewBindings.findChildViewById(rootView, id);
      if (courseCellParent == null) {
        break missingId;
      }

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

      // All eight children were found, so the root cast to LinearLayout is the last check.
      return new CourseCellBinding((LinearLayout) rootView, archiveLinkDivider, arrowIcon,
          checkIcon, contentCount, countAndArrow, courseCellParent, name, subtitle);
    }
    // For example, if content_count alone is absent, the chain breaks at that lookup and the
    // message ends with id/content_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
