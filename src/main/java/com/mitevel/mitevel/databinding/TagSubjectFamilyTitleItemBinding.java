/*
 * Holds the views of the tag_subject_family_title_item layout, a LinearLayout root with a single
 * section-title TextView. inflate builds the tree, optionally adds it to a parent, and delegates
 * to bind. bind verifies that the TextView exists and returns an immutable holder of the root and
 * that child.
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

public final class TagSubjectFamilyTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionTitle;

  private TagSubjectFamilyTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagSubjectFamilyTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to derive its layout params from and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagSubjectFamilyTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_subject_family_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagSubjectFamilyTitleItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new TagSubjectFamilyTitleItemBinding((LinearLayout) rootView, sectionTitle);
    }
    // Reached only through the break, so id names the child whose lookup returned null, which here
    // is always section_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
