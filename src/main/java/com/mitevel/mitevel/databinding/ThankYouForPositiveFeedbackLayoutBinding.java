/*
 * Holds the views of the thank_you_for_positive_feedback_layout layout, whose root is a
 * ConstraintLayout with an icon, several texts, a separator, a progress bar, a RecyclerView and an
 * included done button. bind looks up the eight children in a fixed order and wraps the included
 * button in its own binding. It returns the holder only once every lookup has succeeded; otherwise
 * it throws, naming the first missing id. inflate creates the tree, optionally attaches it, and
 * then goes through bind.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ThankYouForPositiveFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkMarkIcon;

  /**
   * A nested binding built from the included done button's root View, not the View itself.
   */
  @NonNull
  public final SecondaryWhiteButtonNavyBlueBorderBinding doneButton;

  @NonNull
  public final TextView keepMomentumGoingText;

  /**
   * Only the RecyclerView instance is bound here. This class sets no adapter or layout manager, so
   * the caller must supply them before any items can show.
   */
  @NonNull
  public final RecyclerView moreUnratedQuestions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rateOtherAnswersTitle;

  /**
   * Kept as a plain View because only its presence is checked; no cast to a narrower type is
   * applied.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView thankYouFeedbackText;

  private ThankYouForPositiveFeedbackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkMarkIcon,
      @NonNull SecondaryWhiteButtonNavyBlueBorderBinding doneButton,
      @NonNull TextView keepMomentumGoingText, @NonNull RecyclerView moreUnratedQuestions,
      @NonNull ProgressBar progressBar, @NonNull TextView rateOtherAnswersTitle,
      @NonNull View separator, @NonNull TextView thankYouFeedbackText) {
    this.rootView = rootView;
    this.checkMarkIcon = checkMarkIcon;
    this.doneButton = doneButton;
    this.keepMomentumGoingText = keepMomentumGoingText;
    this.moreUnratedQuestions = moreUnratedQuestions;
    this.progressBar = progressBar;
    this.rateOtherAnswersTitle = rateOtherAnswersTitle;
    this.separator = separator;
    this.thankYouFeedbackText = thankYouFeedbackText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankYouForPositiveFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouForPositiveFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.thank_you_for_positive_feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouForPositiveFeedbackLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.check_mark_icon;
      AppCompatImageView checkMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkIcon == null) {
        break missingId;
      }

      id = R.id.done_button;
      // The included button root is fetched as a plain View so it can be handed to the nested
      // binding's bind on the next line, after the null check.
      View doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method immediately, so the later lookups,
      // including the RecyclerView and progress bar, are skipped.
      SecondaryWhiteButtonNavyBlueBorderBinding binding_doneButton = SecondaryWhiteButtonNavyBlueBorderBinding.bind(doneButton);

      id = R.id.keep_momentum_going_text;
      TextView keepMomentumGoingText = ViewBindings.findChildViewById(rootView, id);
      if (keepMomentumGoingText == null) {
        break missingId;
      }

      id = R.id.more_unrated_questions;
      RecyclerView moreUnratedQuestions = ViewBindings.findChildViewById(rootView, id);
      if (moreUnratedQuestions == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rate_other_answers_title;
      TextView rateOtherAnswersTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateOtherAnswersTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.thank_you_feedback_text;
      TextView thankYouFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (thankYouFeedbackText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups pass; a different root
      // type fails here with ClassCastException rather than with the missing-id message.
      return new ThankYouForPositiveFeedbackLayoutBinding((ConstraintLayout) rootView, checkMarkIcon,
          binding_doneButton, keepMomentumGoingText, moreUnratedQuestions, progressBar,
          rateOtherAnswersTitle, separator, thankYouFeedbackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
