/*
 * Binds the my_questions_section layout, whose root is a ConstraintLayout, to typed fields,
 * including one field that is itself a binding for an included layout. inflate builds the layout
 * and calls bind. bind finds the included root by ID and wraps it with
 * AskAQuestionEmptyStateBinding.bind, then finds the remaining views in order. Any ID that is not
 * found stops the process with an exception naming it.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class MyQuestionsSectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a View, so callers reach the included layout's children
   * through it.
   */
  public final AskAQuestionEmptyStateBinding askAQuestionEmptyState;

  public final TextView myQuestionsTitle;

  public final TextView seeAll;

  public final RecyclerView threeMostRecentlyUpdatedQuestions;

  /**
   * Private, so only bind creates instances, after every view and the nested binding exist.
   */
  private MyQuestionsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AskAQuestionEmptyStateBinding askAQuestionEmptyState,
      @NonNull TextView myQuestionsTitle, @NonNull TextView seeAll,
      @NonNull RecyclerView threeMostRecentlyUpdatedQuestions) {
    this.rootView = rootView;
    this.askAQuestionEmptyState = askAQuestionEmptyState;
    this.myQuestionsTitle = myQuestionsTitle;
    this.seeAll = seeAll;
    this.threeMostRecentlyUpdatedQuestions = threeMostRecentlyUpdatedQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyQuestionsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached section with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyQuestionsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind's cast; passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_questions_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyQuestionsSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search, so a break leaves the failing ID in place for the
      // message.
      id = R.id.ask_a_question_empty_state;
      // This is kept as a plain View because it is only the root of the included layout, which the
      // next line wraps.
      View askAQuestionEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (askAQuestionEmptyState == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining lookups, so any exception it throws
      // is raised before my_questions_title is checked.
      AskAQuestionEmptyStateBinding binding_askAQuestionEmptyState = AskAQuestionEmptyStateBinding.bind(askAQuestionEmptyState);

      id = R.id.my_questions_title;
      TextView myQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myQuestionsTitle == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.three_most_recently_updated_questions;
      // findChildViewById returns null when the ID is absent; for example, a missing
      // three_most_recently_updated_questions leaves id set to that ID at the break.
      RecyclerView threeMostRecentlyUpdatedQuestions = ViewBindings.findChildViewById(rootView, id);
      if (threeMostRecentlyUpdatedQuestions == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and throws ClassCastException if it is of another
      // type.
      return new MyQuestionsSectionBinding((ConstraintLayout) rootView,
          binding_askAQuestionEmptyState, myQuestionsTitle, seeAll,
          threeMostRecentlyUpdatedQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
