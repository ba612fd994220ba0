/*
 * Binds the tag_suggestion_cell layout, a LinearLayout root containing a divider view and a
 * suggestion TextView. inflate creates the tree and calls bind. bind looks up divider first and
 * suggestion second, and constructs the holder only when both are found.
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

public final class TagSuggestionCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so only View-level operations such as visibility are available on it
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView suggestion;

  private TagSuggestionCellBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView suggestion) {
    this.rootView = rootView;
    this.divider = divider;
    this.suggestion = suggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagSuggestionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagSuggestionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_suggestion_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagSuggestionCellBinding bind(@NonNull View rootView) {
    // Look up each required child view; a missing one is reported by its resource name.
    int id;
    // Every child check shares the one id variable, and each lookup overwrites it before testing,
    // so a break leaves it pointing at the failed lookup. For example, with divider present but
    // suggestion absent, the message is built from R.id.suggestion.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      return new TagSuggestionCellBinding((LinearLayout) rootView, divider, suggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
