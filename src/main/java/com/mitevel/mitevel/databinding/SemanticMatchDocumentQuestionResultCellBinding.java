/*
 * Holds typed references to the views of the semantic_match_document_question_result_cell layout
 * so callers avoid repeated lookups. Both inflate methods end in bind, and a caller can also hand
 * an already inflated root to bind directly. bind resolves all eight child views by id and builds
 * the instance only when every one is found, so the public fields are set once and are never null
 * afterwards. The root must be a ConstraintLayout.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class SemanticMatchDocumentQuestionResultCellBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower ConstraintLayout type
   * instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView answerPreview;

  @NonNull
  public final AppCompatTextView answerTag;

  @NonNull
  public final CardView nonProgressContainer;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final AppCompatTextView questionTag;

  @NonNull
  public final AppCompatTextView questionTitle;

  @NonNull
  public final TextView similarResultsTitle;

  @NonNull
  public final AppCompatTextView solvedByExpertTag;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private SemanticMatchDocumentQuestionResultCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView answerPreview, @NonNull AppCompatTextView answerTag,
      @NonNull CardView nonProgressContainer, @NonNull AppCompatImageView previewImage,
      @NonNull AppCompatTextView questionTag, @NonNull AppCompatTextView questionTitle,
      @NonNull TextView similarResultsTitle, @NonNull AppCompatTextView solvedByExpertTag) {
    this.rootView = rootView;
    this.answerPreview = answerPreview;
    this.answerTag = answerTag;
    this.nonProgressContainer = nonProgressContainer;
    this.previewImage = previewImage;
    this.questionTag = questionTag;
    this.questionTitle = questionTitle;
    this.similarResultsTitle = similarResultsTitle;
    this.solvedByExpertTag = solvedByExpertTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SemanticMatchDocumentQuestionResultCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent, and
    // whoever adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SemanticMatchDocumentQuestionResultCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving the add to the next step. When attachToParent is true, parent must be non-null
    // because it is dereferenced below.
    View root = inflater.inflate(R.layout.semantic_match_document_question_result_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SemanticMatchDocumentQuestionResultCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a shared failure exit. Each lookup sets id first, so a break
    // leaves id holding the first view that was not found. For example, if answer_preview and
    // answer_tag resolve but non_progress_container does not, the break skips the remaining
    // lookups and the error names non_progress_container.
    missingId: {
      id = R.id.answer_preview;
      AppCompatTextView answerPreview = ViewBindings.findChildViewById(rootView, id);
      if (answerPreview == null) {
        break missingId;
      }

      id = R.id.answer_tag;
      AppCompatTextView answerTag = ViewBindings.findChildViewById(rootView, id);
      if (answerTag == null) {
        break missingId;
      }

      id = R.id.non_progress_container;
      CardView nonProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonProgressContainer == null) {
        break missingId;
      }

      id = R.id.preview_image;
      AppCompatImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.question_tag;
      AppCompatTextView questionTag = ViewBindings.findChildViewById(rootView, id);
      if (questionTag == null) {
        break missingId;
      }

      id = R.id.question_title;
      AppCompatTextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.similar_results_title;
      TextView similarResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (similarResultsTitle == null) {
        break missingId;
      }

      id = R.id.solved_by_expert_tag;
      AppCompatTextView solvedByExpertTag = ViewBindings.findChildViewById(rootView, id);
      if (solvedByExpertTag == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new SemanticMatchDocumentQuestionResultCellBinding((ConstraintLayout) rootView,
          answerPreview, answerTag, nonProgressContainer, previewImage, questionTag, questionTitle,
          similarResultsTitle, solvedByExpertTag);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
