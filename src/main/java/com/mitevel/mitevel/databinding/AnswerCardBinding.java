/*
 * Gives typed access to each required view of the answer_card layout, so callers do not search the
 * view tree themselves. The inflate methods build the tree from R.layout.answer_card and pass it
 * to bind. bind finds each child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The primary action area is an included layout, held as
 * its own PrimaryMagentaButtonBinding. A binding's fields do not change after it is built.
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
import com.mitevel.mitevel.Utils.Views.NonClickableWebview;
import com.joanzapata.iconify.widget.IconTextView;

public final class AnswerCardBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bind casts the given root to LinearLayout, so a root of
   * another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NonClickableWebview actualAnswer;

  @NonNull
  public final NonClickableWebview actualExplanation;

  @NonNull
  public final NonClickableWebview actualQuestion;

  @NonNull
  public final LinearLayout answerCard;

  @NonNull
  public final LinearLayout answerComponent;

  @NonNull
  public final TextView answerFromText;

  @NonNull
  public final TextView answerPreview;

  @NonNull
  public final TextView answerSource;

  @NonNull
  public final TextView answeredByTutorsHeading;

  @NonNull
  public final IconTextView checkMarkIcon;

  @NonNull
  public final TextView explanationHeading;

  /**
   * A nested binding for the included layout with id primary_action_layout, rather than a plain
   * view.
   */
  @NonNull
  public final PrimaryMagentaButtonBinding primaryActionLayout;

  @NonNull
  public final TextView questionAlreadyAnswered;

  @NonNull
  public final TextView questionHeading;

  private AnswerCardBinding(@NonNull LinearLayout rootView, @NonNull NonClickableWebview actualAnswer,
      @NonNull NonClickableWebview actualExplanation, @NonNull NonClickableWebview actualQuestion,
      @NonNull LinearLayout answerCard, @NonNull LinearLayout answerComponent,
      @NonNull TextView answerFromText, @NonNull TextView answerPreview,
      @NonNull TextView answerSource, @NonNull TextView answeredByTutorsHeading,
      @NonNull IconTextView checkMarkIcon, @NonNull TextView explanationHeading,
      @NonNull PrimaryMagentaButtonBinding primaryActionLayout,
      @NonNull TextView questionAlreadyAnswered, @NonNull TextView questionHeading) {
    this.rootView = rootView;
    this.actualAnswer = actualAnswer;
    this.actualExplanation = actualExplanation;
    this.actualQuestion = actualQuestion;
    this.answerCard = answerCard;
    this.answerComponent = answerComponent;
    this.answerFromText = answerFromText;
    this.answerPreview = answerPreview;
    this.answerSource = answerSource;
    this.answeredByTutorsHeading = answeredByTutorsHeading;
    this.checkMarkIcon = checkMarkIcon;
    this.explanationHeading = explanationHeading;
    this.primaryActionLayout = primaryActionLayout;
    this.questionAlreadyAnswered = questionAlreadyAnswered;
    this.questionHeading = questionHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attach false and then added by hand when attachToParent is
    // true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup fails and breaks out of this block, id
    // still names the failing view for the message below.
    missingId: {
      id = R.id.actual_answer;
      NonClickableWebview actualAnswer = ViewBindings.findChildViewById(rootView, id);
      if (actualAnswer == null) {
        // The ids are checked in alphabetical order, from actual_answer to question_heading, so
        // only the first missing one is reported.
        break missingId;
      }

      id = R.id.actual_explanation;
      NonClickableWebview actualExplanation = ViewBindings.findChildViewById(rootView, id);
      if (actualExplanation == null) {
        break missingId;
      }

      id = R.id.actual_question;
      NonClickableWebview actualQuestion = ViewBindings.findChildViewById(rootView, id);
      if (actualQuestion == null) {
        break missingId;
      }

      id = R.id.answer_card;
      LinearLayout answerCard = ViewBindings.findChildViewById(rootView, id);
      if (answerCard == null) {
        break missingId;
      }

      id = R.id.answer_component;
      LinearLayout answerComponent = ViewBindings.findChildViewById(rootView, id);
      if (answerComponent == null) {
        break missingId;
      }

      id = R.id.answer_from_text;
      TextView answerFromText = ViewBindings.findChildViewById(rootView, id);
      if (answerFromText == null) {
        break missingId;
      }

      id = R.id.answer_preview;
      TextView answerPreview = ViewBindings.findChildViewById(rootView, id);
      if (answerPreview == null) {
        break missingId;
      }

      id = R.id.answer_source;
      TextView answerSource = ViewBindings.findChildViewById(rootView, id);
      if (answerSource == null) {
        break missingId;
      }

      id = R.id.answered_by_tutors_heading;
      TextView answeredByTutorsHeading = ViewBindings.findChildViewById(rootView, id);
      if (answeredByTutorsHeading == null) {
        break missingId;
      }

      id = R.id.check_mark_icon;
      IconTextView checkMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkIcon == null) {
        break missingId;
      }

      id = R.id.explanation_heading;
      TextView explanationHeading = ViewBindings.findChildViewById(rootView, id);
      if (explanationHeading == null) {
        break missingId;
      }

      id = R.id.primary_action_layout;
      // The included layout is found as a plain View and then wrapped; its own bind does its own
      // id checks and can throw for ids inside the include.
      View primaryActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionLayout == null) {
        break missingId;
      }
      PrimaryMagentaButtonBinding primaryActionLayoutBinding = PrimaryMagentaButtonBinding.bind(primaryActionLayout);

      id = R.id.question_already_answered;
      TextView questionAlreadyAnswered = ViewBindings.findChildViewById(rootView, id);
      if (questionAlreadyAnswered == null) {
        break missingId;
      }

      id = R.id.question_heading;
      TextView questionHeading = ViewBindings.findChildViewById(rootView, id);
      if (questionHeading == null) {
        break missingId;
      }

      // All fourteen lookups succeeded here; the cast needs the root to be a LinearLayout.
      return new AnswerCardBinding((LinearLayout) rootView, actualAnswer, actualExplanation,
          actualQuestion, answerCard, answerComponent, answerFromText, answerPreview, answerSource,
          answeredByTutorsHeading, checkMarkIcon, explanationHeading, primaryActionLayoutBinding,
          questionAlreadyAnswered, questionHeading);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view,
    // not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
