/*
 * Binds the tag_subject_family_item layout: a RelativeLayout root holding an IconTextView
 * checkmark and a TextView subject title, both exposed as final fields. Inflation creates the view
 * tree and hands it to bind, which finds both children, casts the root and builds the holder. bind
 * can also be called on a root inflated elsewhere.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class TagSubjectFamilyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView checkmark;

  @NonNull
  public final TextView subjectTitle;

  private TagSubjectFamilyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView checkmark, @NonNull TextView subjectTitle) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.subjectTitle = subjectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagSubjectFamilyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagSubjectFamilyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_subject_family_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagSubjectFamilyItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; a missing one is reported by its resource name.
    int id;
    // The checks run in field order and stop at the first miss. If checkmark is absent, id still
    // equals R.id.checkmark when control leaves the block, so the exception names that id and
    // subject_title is never looked up.
    missingId: {
      id = R.id.checkmark;
      IconTextView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.subject_title;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new TagSubjectFamilyItemBinding((RelativeLayout) rootView, checkmark, subjectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
