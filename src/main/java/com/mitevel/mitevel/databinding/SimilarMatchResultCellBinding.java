/*
 * Binds the similar_match_result_cell layout, a card whose root is a MaterialCardView, to five
 * typed child views. inflate builds the tree from the layout and calls bind. bind looks up each
 * child by id in a fixed order and either returns a complete binding through the private
 * constructor or throws, naming the first id it could not find.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.NonClickableWebview;
import com.google.android.material.card.MaterialCardView;

public final class SimilarMatchResultCellBinding implements ViewBinding {
  /**
   * Returned by getRoot as a MaterialCardView; bind gets it by casting the root it is passed.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final NonClickableWebview questionText;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final AppCompatImageView shieldIcon;

  @NonNull
  public final TextView similarMatchLabel;

  @NonNull
  public final TextView solvedByTutorsLabel;

  private SimilarMatchResultCellBinding(@NonNull MaterialCardView rootView,
      @NonNull NonClickableWebview questionText, @NonNull TextView questionTitle,
      @NonNull AppCompatImageView shieldIcon, @NonNull TextView similarMatchLabel,
      @NonNull TextView solvedByTutorsLabel) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.questionTitle = questionTitle;
    this.shieldIcon = shieldIcon;
    this.similarMatchLabel = similarMatchLabel;
    this.solvedByTutorsLabel = solvedByTutorsLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarMatchResultCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarMatchResultCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false keeps parent-appropriate layout params for
    // the card, while the branch below decides whether it is attached.
    View root = inflater.inflate(R.layout.similar_match_result_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarMatchResultCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is question_text, question_title, shield_icon, similar_match_label,
    // solved_by_tutors_label; a layout missing several of these reports only the earliest.
    missingId: {
      id = R.id.question_text;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at this assignment, not with the missing-view error.
      NonClickableWebview questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.shield_icon;
      AppCompatImageView shieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (shieldIcon == null) {
        break missingId;
      }

      id = R.id.similar_match_label;
      TextView similarMatchLabel = ViewBindings.findChildViewById(rootView, id);
      if (similarMatchLabel == null) {
        break missingId;
      }

      id = R.id.solved_by_tutors_label;
      TextView solvedByTutorsLabel = ViewBindings.findChildViewById(rootView, id);
      if (solvedByTutorsLabel == null) {
        break missingId;
      }

      return new SimilarMatchResultCellBinding((MaterialCardView) rootView, questionText,
          questionTitle, shieldIcon, similarMatchLabel, solvedByTutorsLabel);
    }
    // getResourceName turns the int id back into package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
