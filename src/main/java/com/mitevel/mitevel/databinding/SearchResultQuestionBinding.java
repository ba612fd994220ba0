/*
 * Binds the search_result_question layout: the inflate overloads inflate it and pass the root to
 * bind, which finds two direct views and one included sub-layout. The sub-layout is found as a
 * plain View and then bound with SemanticMatchQuestionResultCellBinding.bind, so callers reach its
 * views through questionLayout instead of through fields here. An instance exists only when all
 * three lookups and that nested bind succeed; a missing id makes bind throw a NullPointerException
 * naming it.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.ProgressView;

public final class SearchResultQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressView fetchingMoreItems;

  @NonNull
  public final TextView moreResultsTitle;

  /**
   * A nested binding rather than a View, built in bind from the view under question_layout.
   */
  @NonNull
  public final SemanticMatchQuestionResultCellBinding questionLayout;

  private SearchResultQuestionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressView fetchingMoreItems, @NonNull TextView moreResultsTitle,
      @NonNull SemanticMatchQuestionResultCellBinding questionLayout) {
    this.rootView = rootView;
    this.fetchingMoreItems = fetchingMoreItems;
    this.moreResultsTitle = moreResultsTitle;
    this.questionLayout = questionLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams; attaching happens below, so the inflated root,
    // not parent, is what gets bound, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_result_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the one that is missing can be reported.
    int id;
    // A null lookup breaks out with id still set to that view; for example, a missing
    // more_results_title is reported by name, and question_layout is then never looked up.
    missingId: {
      id = R.id.fetching_more_items;
      ProgressView fetchingMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (fetchingMoreItems == null) {
        break missingId;
      }

      id = R.id.more_results_title;
      TextView moreResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreResultsTitle == null) {
        break missingId;
      }

      id = R.id.question_layout;
      // Looked up as a plain View because its widgets are reached through the nested binding built
      // next.
      View questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }
      // Runs only after question_layout was found; any exception from this nested bind is not
      // caught here, so it propagates as is instead of through the missing-id message below.
      SemanticMatchQuestionResultCellBinding binding_questionLayout = SemanticMatchQuestionResultCellBinding.bind(questionLayout);

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new SearchResultQuestionBinding((LinearLayoutCompat) rootView, fetchingMoreItems,
          moreResultsTitle, binding_questionLayout);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message and
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
