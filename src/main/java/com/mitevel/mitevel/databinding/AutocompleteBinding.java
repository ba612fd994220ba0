/*
 * Binds the autocomplete layout's FrameLayout root and four of its children to typed fields: two
 * IconTextView icons, the search EditText and the suggestions ListView. An instance comes either
 * from one of the inflate overloads or from bind on an existing root. Both routes run the same
 * lookups, and the private constructor is reached only after all four succeed, so no field of a
 * built instance is null.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class AutocompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconTextView autocompleteIcon;

  @NonNull
  public final EditText autocompleteSearchInput;

  @NonNull
  public final IconTextView clearAutocomplete;

  @NonNull
  public final ListView suggestions;

  private AutocompleteBinding(@NonNull FrameLayout rootView,
      @NonNull IconTextView autocompleteIcon, @NonNull EditText autocompleteSearchInput,
      @NonNull IconTextView clearAutocomplete, @NonNull ListView suggestions) {
    this.rootView = rootView;
    this.autocompleteIcon = autocompleteIcon;
    this.autocompleteSearchInput = autocompleteSearchInput;
    this.clearAutocomplete = clearAutocomplete;
    this.suggestions = suggestions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here. Attaching happens separately below, so with
    // attachToParent true and a null parent the call fails at addView.
    View root = inflater.inflate(R.layout.autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id naming that view. If both
    // clear_autocomplete and suggestions are absent, the error names clear_autocomplete.
    missingId: {
      id = R.id.autocomplete_icon;
      IconTextView autocompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteIcon == null) {
        break missingId;
      }

      id = R.id.autocomplete_search_input;
      EditText autocompleteSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteSearchInput == null) {
        break missingId;
      }

      id = R.id.clear_autocomplete;
      IconTextView clearAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (clearAutocomplete == null) {
        break missingId;
      }

      id = R.id.suggestions;
      ListView suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type throws
      // ClassCastException here even when all four children were found.
      return new AutocompleteBinding((FrameLayout) rootView, autocompleteIcon,
          autocompleteSearchInput, clearAutocomplete, suggestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
