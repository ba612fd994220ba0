/*
 * Binds R.layout.search_suggestion_title, a RelativeLayout root with one required TextView,
 * autocompleteTitle. inflate builds the tree and bind resolves that single id before wrapping it
 * with the root.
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

public final class SearchSuggestionTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autocompleteTitle;

  /**
   * Private, so instances exist only after bind has found the title view.
   */
  private SearchSuggestionTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView autocompleteTitle) {
    this.rootView = rootView;
    this.autocompleteTitle = autocompleteTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. The root is added to parent only when attachToParent is true, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.search_suggestion_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionTitleBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the block has a single exit on failure, and id then holds
    // R.id.autocomplete_title for the message.
    missingId: {
      id = R.id.autocomplete_title;
      TextView autocompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a RelativeLayout.
      return new SearchSuggestionTitleBinding((RelativeLayout) rootView, autocompleteTitle);
    }
    // Converts the missing id into its resource name so the NullPointerException text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
