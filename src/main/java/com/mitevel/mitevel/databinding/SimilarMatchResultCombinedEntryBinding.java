/*
 * Binds the similar_match_result_combined_entry layout, a LinearLayout root with one required
 * title TextView. inflate creates the tree and passes its root to bind. bind finds the title by id
 * among the root's descendants and wraps both in a new binding, or throws if the title is absent.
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

public final class SimilarMatchResultCombinedEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView similarQuestionsTitle;

  private SimilarMatchResultCombinedEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView similarQuestionsTitle) {
    this.rootView = rootView;
    this.similarQuestionsTitle = similarQuestionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarMatchResultCombinedEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarMatchResultCombinedEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.similar_match_result_combined_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarMatchResultCombinedEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Even with a single lookup, the labeled block gives one failure path: the break skips the
    // return and falls through to the exception naming the missing id.
    missingId: {
      id = R.id.similar_questions_title;
      TextView similarQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (similarQuestionsTitle == null) {
        break missingId;
      }

      // The root must actually be a LinearLayout or this cast fails.
      return new SimilarMatchResultCombinedEntryBinding((LinearLayout) rootView,
          similarQuestionsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
