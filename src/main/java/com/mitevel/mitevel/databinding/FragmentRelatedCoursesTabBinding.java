/*
 * Binds R.layout.fragment_related_courses_tab to four public final fields: a Group, a RecyclerView
 * and two TextViews. inflate inflates the layout and passes its root to bind; bind finds each id
 * in order and throws at the first one missing, so every field is non-null once an instance
 * exists.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class FragmentRelatedCoursesTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which draws nothing and applies its visibility to the views it
   * references.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final RecyclerView rvRelatedCourses;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private FragmentRelatedCoursesTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupContent, @NonNull RecyclerView rvRelatedCourses,
      @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.rvRelatedCourses = rvRelatedCourses;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedCoursesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedCoursesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root; parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_related_courses_tab, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedCoursesTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding that id; only a full pass reaches the
    // return.
    missingId: {
      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.rv_related_courses;
      RecyclerView rvRelatedCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedCourses == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it runs only
      // after all four lookups succeed.
      return new FragmentRelatedCoursesTabBinding((ConstraintLayout) rootView, groupContent,
          rvRelatedCourses, tvEmpty, tvTitle);
    }
    // Example: if tv_empty is absent, the first two lookups succeed, id becomes R.id.tv_empty, and
    // the message ends with package:id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
