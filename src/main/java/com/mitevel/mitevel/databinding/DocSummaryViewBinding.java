/*
 * Binds the doc_summary_view layout, a ConstraintLayout root with a barrier, three text views, an
 * icon and an included skeleton view, to final fields. bind checks its own six ids in order and
 * then passes the summary_skeleton_view subtree to DocSummarySkeletonViewBinding.bind, so one call
 * yields both bindings. An instance exists only when all six outer views and all twelve views
 * inside the skeleton are found.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class DocSummaryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final TextView generatedByAiDisclaimerText;

  @NonNull
  public final AppCompatImageView generatedByAiIcon;

  @NonNull
  public final TextView generatedSummary;

  @NonNull
  public final TextView summaryHeading;

  /**
   * Nested binding over the summary_skeleton_view subtree, giving access to its bars and
   * guidelines through this object.
   */
  @NonNull
  public final DocSummarySkeletonViewBinding summarySkeletonView;

  private DocSummaryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier contentBarrier, @NonNull TextView generatedByAiDisclaimerText,
      @NonNull AppCompatImageView generatedByAiIcon, @NonNull TextView generatedSummary,
      @NonNull TextView summaryHeading, @NonNull DocSummarySkeletonViewBinding summarySkeletonView) {
    this.rootView = rootView;
    this.contentBarrier = contentBarrier;
    this.generatedByAiDisclaimerText = generatedByAiDisclaimerText;
    this.generatedByAiIcon = generatedByAiIcon;
    this.generatedSummary = generatedSummary;
    this.summaryHeading = summaryHeading;
    this.summarySkeletonView = summarySkeletonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies layout params; attaching happens below, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.doc_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast, and a missing outer view throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static DocSummaryViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_barrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.generated_by_ai_disclaimer_text;
      TextView generatedByAiDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (generatedByAiDisclaimerText == null) {
        break missingId;
      }

      id = R.id.generated_by_ai_icon;
      AppCompatImageView generatedByAiIcon = ViewBindings.findChildViewById(rootView, id);
      if (generatedByAiIcon == null) {
        break missingId;
      }

      id = R.id.generated_summary;
      TextView generatedSummary = ViewBindings.findChildViewById(rootView, id);
      if (generatedSummary == null) {
        break missingId;
      }

      id = R.id.summary_heading;
      TextView summaryHeading = ViewBindings.findChildViewById(rootView, id);
      if (summaryHeading == null) {
        break missingId;
      }

      id = R.id.summary_skeleton_view;
      // Fetched as a plain View because only its presence is checked here; its root type and its
      // children are checked by the nested bind.
      View summarySkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (summarySkeletonView == null) {
        break missingId;
      }
      // Runs only after all six outer lookups pass. If a view inside the skeleton is absent, the
      // nested bind throws and names the inner id, for example five rather than
      // summary_skeleton_view.
      DocSummarySkeletonViewBinding binding_summarySkeletonView = DocSummarySkeletonViewBinding.bind(summarySkeletonView);

      return new DocSummaryViewBinding((ConstraintLayout) rootView, contentBarrier,
          generatedByAiDisclaimerText, generatedByAiIcon, generatedSummary, summaryHeading,
          binding_summarySkeletonView);
    }
    // Reached only through a break here, never from a failure in the nested bind, which throws on
    // its own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
