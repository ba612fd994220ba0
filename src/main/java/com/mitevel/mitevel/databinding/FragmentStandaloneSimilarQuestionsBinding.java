/*
 * Binds the seven required views of the standalone similar-questions layout. Its ConstraintLayout
 * root holds a results list, labels, icons, a border view and a constraint barrier. The static
 * inflate overloads create the view tree and defer to bind, which checks each id in turn. bind
 * either builds the binding or throws a NullPointerException naming the first missing id. No
 * nested bindings are involved here, and every field is a direct view reference.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class FragmentStandaloneSimilarQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View bottomContainerBorder;

  @NonNull
  public final AppCompatImageView checkMarkIcon;

  @NonNull
  public final IconTextView closeIcon;

  @NonNull
  public final TextView doesThisAnswerQuestionLabel;

  @NonNull
  public final TextView questionAnsweredLabel;

  @NonNull
  public final RecyclerView similarQuestionResults;

  /**
   * A ConstraintLayout Barrier is found by id like any other child and must exist for bind to
   * succeed.
   */
  @NonNull
  public final Barrier topHorizontalBarrier;

  private FragmentStandaloneSimilarQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomContainerBorder, @NonNull AppCompatImageView checkMarkIcon,
      @NonNull IconTextView closeIcon, @NonNull TextView doesThisAnswerQuestionLabel,
      @NonNull TextView questionAnsweredLabel, @NonNull RecyclerView similarQuestionResults,
      @NonNull Barrier topHorizontalBarrier) {
    this.rootView = rootView;
    this.bottomContainerBorder = bottomContainerBorder;
    this.checkMarkIcon = checkMarkIcon;
    this.closeIcon = closeIcon;
    this.doesThisAnswerQuestionLabel = doesThisAnswerQuestionLabel;
    this.questionAnsweredLabel = questionAnsweredLabel;
    this.similarQuestionResults = similarQuestionResults;
    this.topHorizontalBarrier = topHorizontalBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandaloneSimilarQuestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandaloneSimilarQuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view manually means bind always works on this layout's
    // own root, never on the container.
    View root = inflater.inflate(R.layout.fragment_standalone_similar_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandaloneSimilarQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here, and id then identifies it; all seven lookups must succeed
    // before the constructor is called.
    missingId: {
      id = R.id.bottom_container_border;
      View bottomContainerBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerBorder == null) {
        break missingId;
      }

      id = R.id.check_mark_icon;
      AppCompatImageView checkMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkIcon == null) {
        break missingId;
      }

      id = R.id.close_icon;
      IconTextView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.does_this_answer_question_label;
      TextView doesThisAnswerQuestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (doesThisAnswerQuestionLabel == null) {
        break missingId;
      }

      id = R.id.question_answered_label;
      TextView questionAnsweredLabel = ViewBindings.findChildViewById(rootView, id);
      if (questionAnsweredLabel == null) {
        break missingId;
      }

      id = R.id.similar_question_results;
      // The RecyclerView is only bound here; the binding sets no adapter or layout manager, so
      // that is left to the caller.
      RecyclerView similarQuestionResults = ViewBindings.findChildViewById(rootView, id);
      if (similarQuestionResults == null) {
        break missingId;
      }

      id = R.id.top_horizontal_barrier;
      Barrier topHorizontalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topHorizontalBarrier == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown instead of the missing-id error.
      return new FragmentStandaloneSimilarQuestionsBinding((ConstraintLayout) rootView,
          bottomContainerBorder, checkMarkIcon, closeIcon, doesThisAnswerQuestionLabel,
          questionAnsweredLabel, similarQuestionResults, topHorizontalBarrier);
    }
    // For example, if close_icon is absent after the border and check-mark lookups succeeded, id
    // still equals R.id.close_icon and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
