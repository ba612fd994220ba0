/*
 * Binds the document tagging layout: a RelativeLayout root with a RecyclerView, a ListView and two
 * plain views. inflate builds R.layout.document_tagging and calls bind. bind resolves the four
 * children once and stores them in final fields, or throws naming the first absent id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class DocumentTaggingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View grayFiller;

  @NonNull
  public final ListView tagSuggestions;

  @NonNull
  public final View tagsAndSuggestionsDivider;

  @NonNull
  public final RecyclerView tagsList;

  private DocumentTaggingBinding(@NonNull RelativeLayout rootView, @NonNull View grayFiller,
      @NonNull ListView tagSuggestions, @NonNull View tagsAndSuggestionsDivider,
      @NonNull RecyclerView tagsList) {
    this.rootView = rootView;
    this.grayFiller = grayFiller;
    this.tagSuggestions = tagSuggestions;
    this.tagsAndSuggestionsDivider = tagsAndSuggestionsDivider;
    this.tagsList = tagsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentTaggingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done here rather than by the inflater, so the returned view is the layout's own
   * root. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DocumentTaggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.document_tagging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written. A tag_suggestions view that is not a ListView, or a
   * tags_list view that is not a RecyclerView, fails with ClassCastException at assignment instead
   * of the missing-view message. That the root is a RelativeLayout is checked only by the cast at
   * the end.
   */
  @NonNull
  public static DocumentTaggingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.gray_filler;
      View grayFiller = ViewBindings.findChildViewById(rootView, id);
      if (grayFiller == null) {
        break missingId;
      }

      id = R.id.tag_suggestions;
      ListView tagSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (tagSuggestions == null) {
        break missingId;
      }

      id = R.id.tags_and_suggestions_divider;
      View tagsAndSuggestionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (tagsAndSuggestionsDivider == null) {
        break missingId;
      }

      id = R.id.tags_list;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      return new DocumentTaggingBinding((RelativeLayout) rootView, grayFiller, tagSuggestions,
          tagsAndSuggestionsDivider, tagsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
