/*
 * Binds the semantic_match_question_result_cell layout. Its constraint root holds a card, question
 * and answer texts, a title, a summary, a solved-by-expert label, a similar-results heading, and a
 * view-count icon and text with their group. bind resolves all ten children by ID in a fixed order
 * and returns a binding only when every one is present. The first absent ID stops the search and
 * is reported by resource name. Each field is then a direct reference for the code that fills the
 * cell.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class SemanticMatchQuestionResultCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so one call can show or hide several views.
   */
  @NonNull
  public final Group groupNumViews;

  @NonNull
  public final CardView nonProgressContainer;

  @NonNull
  public final IconTextView numViewsIcon;

  /**
   * Typed as AppCompatTextView, so callers get that class's API without casting; the same holds
   * for summary, title and the tv fields.
   */
  @NonNull
  public final AppCompatTextView numViewsText;

  @NonNull
  public final TextView similarResultsTitle;

  @NonNull
  public final AppCompatTextView summary;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvSolvedByExpert;

  /**
   * Private; the ten child parameters arrive from bind already checked for null.
   */
  private SemanticMatchQuestionResultCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupNumViews, @NonNull CardView nonProgressContainer,
      @NonNull IconTextView numViewsIcon, @NonNull AppCompatTextView numViewsText,
      @NonNull TextView similarResultsTitle, @NonNull AppCompatTextView summary,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvAnswer,
      @NonNull AppCompatTextView tvQuestion, @NonNull AppCompatTextView tvSolvedByExpert) {
    this.rootView = rootView;
    this.groupNumViews = groupNumViews;
    this.nonProgressContainer = nonProgressContainer;
    this.numViewsIcon = numViewsIcon;
    this.numViewsText = numViewsText;
    this.similarResultsTitle = similarResultsTitle;
    this.summary = summary;
    this.title = title;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.tvSolvedByExpert = tvSolvedByExpert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SemanticMatchQuestionResultCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SemanticMatchQuestionResultCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is left to addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.semantic_match_question_result_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SemanticMatchQuestionResultCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each bind performs ten ID searches, so code that keeps the returned binding avoids repeating
    // them.
    missingId: {
      id = R.id.group_num_views;
      Group groupNumViews = ViewBindings.findChildViewById(rootView, id);
      if (groupNumViews == null) {
        break missingId;
      }

      id = R.id.non_progress_container;
      CardView nonProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonProgressContainer == null) {
        break missingId;
      }

      id = R.id.num_views_icon;
      IconTextView numViewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (numViewsIcon == null) {
        break missingId;
      }

      id = R.id.num_views_text;
      AppCompatTextView numViewsText = ViewBindings.findChildViewById(rootView, id);
      if (numViewsText == null) {
        break missingId;
      }

      id = R.id.similar_results_title;
      TextView similarResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (similarResultsTitle == null) {
        break missingId;
      }

      id = R.id.summary;
      AppCompatTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // If title is missing, the six lookups before it have succeeded and the exception names
      // title.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_solved_by_expert;
      AppCompatTextView tvSolvedByExpert = ViewBindings.findChildViewById(rootView, id);
      if (tvSolvedByExpert == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; anything else throws ClassCastException even after
      // all ten lookups pass.
      return new SemanticMatchQuestionResultCellBinding((ConstraintLayout) rootView, groupNumViews,
          nonProgressContainer, numViewsIcon, numViewsText, similarResultsTitle, summary, title,
          tvAnswer, tvQuestion, tvSolvedByExpert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
