/*
 * Gives typed access to the views of R.layout.saved_question_list_item. inflate produces the tree
 * and bind resolves five descendants by id, then builds an immutable holder around them. Two
 * fields, rootView and parentLayout, refer to the same ConstraintLayout object. A missing
 * descendant aborts bind with a NullPointerException naming its id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.ProgressView;

public final class SavedQuestionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerPreview;

  @NonNull
  public final ProgressView fetchingMoreItems;

  @NonNull
  public final CardView nonProgressContainer;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView questionCourse;

  @NonNull
  public final TextView questionTitle;

  /**
   * Private constructor, so bind is the only place that fills these fields, and each arrives
   * non-null.
   */
  private SavedQuestionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerPreview, @NonNull ProgressView fetchingMoreItems,
      @NonNull CardView nonProgressContainer, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView questionCourse, @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.answerPreview = answerPreview;
    this.fetchingMoreItems = fetchingMoreItems;
    this.nonProgressContainer = nonProgressContainer;
    this.parentLayout = parentLayout;
    this.questionCourse = questionCourse;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedQuestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedQuestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. When attachToParent is true it is
    // added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.saved_question_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedQuestionListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it holds the first id that was not
    // found. For instance, a missing question_course is reported even if question_title is also
    // absent.
    missingId: {
      id = R.id.answer_preview;
      TextView answerPreview = ViewBindings.findChildViewById(rootView, id);
      if (answerPreview == null) {
        break missingId;
      }

      id = R.id.fetching_more_items;
      ProgressView fetchingMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (fetchingMoreItems == null) {
        break missingId;
      }

      id = R.id.non_progress_container;
      CardView nonProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonProgressContainer == null) {
        break missingId;
      }

      // parentLayout is the root itself, taken by cast rather than by lookup, so no id check
      // guards it. It is the same object that getRoot returns.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.question_course;
      TextView questionCourse = ViewBindings.findChildViewById(rootView, id);
      if (questionCourse == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView. A root that is not a ConstraintLayout would already
      // have failed at the earlier parentLayout cast.
      return new SavedQuestionListItemBinding((ConstraintLayout) rootView, answerPreview,
          fetchingMoreItems, nonProgressContainer, parentLayout, questionCourse, questionTitle);
    }
    // getResourceName maps the stored int id to its readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
