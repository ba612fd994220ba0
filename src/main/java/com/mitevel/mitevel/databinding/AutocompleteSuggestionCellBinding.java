/*
 * Binds the single suggestion TextView of the autocomplete_suggestion_cell layout, under its
 * LinearLayout root, to a typed field. Callers either inflate through one of the overloads or pass
 * an existing root to bind, which fails with a NullPointerException naming the ID when the text
 * view is absent.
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

public final class AutocompleteSuggestionCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView suggestion;

  private AutocompleteSuggestionCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView suggestion) {
    this.rootView = rootView;
    this.suggestion = suggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteSuggestionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteSuggestionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only, and it is attached separately below when requested. A
    // null parent therefore works only with attachToParent false.
    View root = inflater.inflate(R.layout.autocomplete_suggestion_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteSuggestionCellBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      // Reached only when suggestion was found. The root must be a LinearLayout or this cast
      // throws.
      return new AutocompleteSuggestionCellBinding((LinearLayout) rootView, suggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
