/*
 * Binds the rating bottom sheet layout under a ConstraintLayout root. It holds two
 * NonClickableWebview panes, like and dislike floating action buttons, a drag-handle card, a close
 * icon, a question card, headings and two included sub-layouts. The inflate methods create the
 * tree and defer to bind, which resolves each child by id in order and throws a
 * NullPointerException naming the first id it cannot find. Two fields are themselves bindings:
 * bind finds each include's root by id and passes it to that layout's own bind, so the
 * sub-layouts' views are reached through nested fields.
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
import com.mitevel.mitevel.Utils.Views.NonClickableWebview;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joanzapata.iconify.widget.IconTextView;

public final class RatingComponentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NonClickableWebview answerText;

  /**
   * This is the same object as rootView and as getRoot(); it is never looked up.
   */
  @NonNull
  public final ConstraintLayout bottomSheetRating;

  @NonNull
  public final IconTextView closeRatingModuleIcon;

  @NonNull
  public final FloatingActionButton dislikeAnswer;

  @NonNull
  public final CardView dragHandle;

  @NonNull
  public final FloatingActionButton likeAnswer;

  @NonNull
  public final ConstraintLayout mainRatingView;

  @NonNull
  public final CardView questionCardView;

  @NonNull
  public final TextView questionHeading;

  @NonNull
  public final NonClickableWebview questionText;

  @NonNull
  public final TextView rateTheAnswerTitle;

  /**
   * Wraps the included layout; its views are reached as fields of this nested binding, whose root
   * is the view found under the include's id.
   */
  @NonNull
  public final ThankYouForPositiveFeedbackLayoutBinding thankYouForPositiveFeedbackLayout;

  @NonNull
  public final SecondaryWhiteButtonNavyBlueBorderBinding viewFullQuestionButton;

  @NonNull
  public final TextView yourAnswerHeading;

  private RatingComponentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull NonClickableWebview answerText, @NonNull ConstraintLayout bottomSheetRating,
      @NonNull IconTextView closeRatingModuleIcon, @NonNull FloatingActionButton dislikeAnswer,
      @NonNull CardView dragHandle, @NonNull FloatingActionButton likeAnswer,
      @NonNull ConstraintLayout mainRatingView, @NonNull CardView questionCardView,
      @NonNull TextView questionHeading, @NonNull NonClickableWebview questionText,
      @NonNull TextView rateTheAnswerTitle,
      @NonNull ThankYouForPositiveFeedbackLayoutBinding thankYouForPositiveFeedbackLayout,
      @NonNull SecondaryWhiteButtonNavyBlueBorderBinding viewFullQuestionButton,
      @NonNull TextView yourAnswerHeading) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.bottomSheetRating = bottomSheetRating;
    this.closeRatingModuleIcon = closeRatingModuleIcon;
    this.dislikeAnswer = dislikeAnswer;
    this.dragHandle = dragHandle;
    this.likeAnswer = likeAnswer;
    this.mainRatingView = mainRatingView;
    this.questionCardView = questionCardView;
    this.questionHeading = questionHeading;
    this.questionText = questionText;
    this.rateTheAnswerTitle = rateTheAnswerTitle;
    this.thankYouForPositiveFeedbackLayout = thankYouForPositiveFeedbackLayout;
    this.viewFullQuestionButton = viewFullQuestionButton;
    this.yourAnswerHeading = yourAnswerHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingComponentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingComponentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind requires; parent, if
    // given, only provides layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.rating_component_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingComponentBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.answer_text;
      NonClickableWebview answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // This field is taken from the root rather than found by id, because findChildViewById
      // searches only beneath rootView. The cast throws ClassCastException unless the root is a
      // ConstraintLayout, and it does so before the remaining lookups run.
      ConstraintLayout bottomSheetRating = (ConstraintLayout) rootView;

      id = R.id.close_rating_module_icon;
      IconTextView closeRatingModuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeRatingModuleIcon == null) {
        break missingId;
      }

      // The id keeps its mixed-case resource name dislike_Answer; RatingContainerViewBinding looks
      // up the same id.
      id = R.id.dislike_Answer;
      FloatingActionButton dislikeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (dislikeAnswer == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      CardView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.like_answer;
      FloatingActionButton likeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (likeAnswer == null) {
        break missingId;
      }

      id = R.id.main_rating_view;
      ConstraintLayout mainRatingView = ViewBindings.findChildViewById(rootView, id);
      if (mainRatingView == null) {
        break missingId;
      }

      id = R.id.question_card_view;
      CardView questionCardView = ViewBindings.findChildViewById(rootView, id);
      if (questionCardView == null) {
        break missingId;
      }

      id = R.id.question_heading;
      TextView questionHeading = ViewBindings.findChildViewById(rootView, id);
      if (questionHeading == null) {
        break missingId;
      }

      id = R.id.question_text;
      NonClickableWebview questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.rate_the_answer_title;
      TextView rateTheAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTheAnswerTitle == null) {
        break missingId;
      }

      id = R.id.thank_you_for_positive_feedback_layout;
      View thankYouForPositiveFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (thankYouForPositiveFeedbackLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws its own
      // NullPointerException for any missing one. An error from here can therefore name an id from
      // the sub-layout rather than this one, and it fires before the later lookups in this method.
      ThankYouForPositiveFeedbackLayoutBinding binding_thankYouForPositiveFeedbackLayout = ThankYouForPositiveFeedbackLayoutBinding.bind(thankYouForPositiveFeedbackLayout);

      id = R.id.view_full_question_button;
      View viewFullQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (viewFullQuestionButton == null) {
        break missingId;
      }
      // The second include follows the same pattern: the view found under
      // view_full_question_button is the included layout's root and is handed to that layout's
      // bind.
      SecondaryWhiteButtonNavyBlueBorderBinding binding_viewFullQuestionButton = SecondaryWhiteButtonNavyBlueBorderBinding.bind(viewFullQuestionButton);

      id = R.id.your_answer_heading;
      TextView yourAnswerHeading = ViewBindings.findChildViewById(rootView, id);
      if (yourAnswerHeading == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and bottomSheetRating hold the same
      // ConstraintLayout.
      return new RatingComponentBottomSheetBinding((ConstraintLayout) rootView, answerText,
          bottomSheetRating, closeRatingModuleIcon, dislikeAnswer, dragHandle, likeAnswer,
          mainRatingView, questionCardView, questionHeading, questionText, rateTheAnswerTitle,
          binding_thankYouForPositiveFeedbackLayout, binding_viewFullQuestionButton,
          yourAnswerHeading);
    }
    // This is reached only by a break, with id left at the lookup that failed. That id may belong
    // to this layout; failures inside the nested binds throw from those calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
