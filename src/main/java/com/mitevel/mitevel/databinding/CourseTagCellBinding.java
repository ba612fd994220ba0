/*
 * Gives typed access to the course_tag_cell layout: a LinearLayout root holding a section title, a
 * divider, and a course cell with a title, a description and an add button with an icon. inflate
 * builds the tree and hands it to bind. bind resolves each child by ID and fails with a
 * NullPointerException naming the first ID it cannot find.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class CourseTagCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCourseButton;

  @NonNull
  public final IconTextView addIcon;

  @NonNull
  public final RelativeLayout courseCell;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  /**
   * The same object as the root, not a separate child. bind fills it by casting rootView rather
   * than by an ID lookup.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView title;

  private CourseTagCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCourseButton, @NonNull IconTextView addIcon,
      @NonNull RelativeLayout courseCell, @NonNull TextView description, @NonNull View divider,
      @NonNull LinearLayout parent, @NonNull TextView sectionTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.addCourseButton = addCourseButton;
    this.addIcon = addIcon;
    this.courseCell = courseCell;
    this.description = description;
    this.divider = divider;
    this.parent = parent;
    this.sectionTitle = sectionTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTagCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTagCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides LayoutParams. With attachToParent true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.course_tag_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTagCellBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the last ID tried. For instance, if add_course_button through divider
    // are all found but section_title is not, the exception names section_title and title is never
    // looked up.
    missingId: {
      id = R.id.add_course_button;
      TextView addCourseButton = ViewBindings.findChildViewById(rootView, id);
      if (addCourseButton == null) {
        break missingId;
      }

      id = R.id.add_icon;
      IconTextView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.course_cell;
      RelativeLayout courseCell = ViewBindings.findChildViewById(rootView, id);
      if (courseCell == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No ID is set for this step, so it can never be the one reported as missing. A root that is
      // not a LinearLayout fails here with ClassCastException instead.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CourseTagCellBinding((LinearLayout) rootView, addCourseButton, addIcon, courseCell,
          description, divider, parent, sectionTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
