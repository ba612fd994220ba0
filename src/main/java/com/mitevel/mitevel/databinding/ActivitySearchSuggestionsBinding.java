/*
 * Connects the views of the activity_search_suggestions layout: a LinearLayout root holding an
 * included search input block and a ListView. bind looks up search_input_fields first, wraps it in
 * its own SearchInputFieldsBinding, then finds search_suggestions. The first missing id ends in a
 * NullPointerException naming it.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ActivitySearchSuggestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: it is built by SearchInputFieldsBinding.bind on the view
   * found by R.id.search_input_fields.
   */
  @NonNull
  public final SearchInputFieldsBinding searchInputFields;

  @NonNull
  public final ListView searchSuggestions;

  private ActivitySearchSuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull SearchInputFieldsBinding searchInputFields, @NonNull ListView searchSuggestions) {
    this.rootView = rootView;
    this.searchInputFields = searchInputFields;
    this.searchSuggestions = searchSuggestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_search_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSuggestionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.search_input_fields;
      View searchInputFields = ViewBindings.findChildViewById(rootView, id);
      if (searchInputFields == null) {
        break missingId;
      }
      // Any failure inside SearchInputFieldsBinding.bind surfaces before search_suggestions is
      // checked.
      SearchInputFieldsBinding binding_searchInputFields = SearchInputFieldsBinding.bind(searchInputFields);

      id = R.id.search_suggestions;
      ListView searchSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestions == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeeded.
      return new ActivitySearchSuggestionsBinding((LinearLayout) rootView,
          binding_searchInputFields, searchSuggestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
