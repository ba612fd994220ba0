/*
 * Binds the question-detail bottom sheet layout, whose root is a NestedScrollView. It exposes the
 * children the screen uses: a ConstraintLayout under the scroll root, custom answer, rating,
 * explanation and expert views, an attachments RecyclerView, a ComposeView, two constraint
 * barriers and many ViewStubs for alternative states. Both inflate overloads pass the inflated
 * root to bind. bind checks all 25 children in a fixed order before calling the private
 * constructor, so any instance it returns has every field non-null. If a lookup fails, bind throws
 * a NullPointerException naming the first missing id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.AnswerCardGreenView;
import com.mitevel.mitevel.Utils.Views.RatingView;
import com.mitevel.mitevel.Utils.Views.StepByStepExplanationView;
import com.mitevel.mitevel.Utils.Views.VerifiedExpertView;

public final class BottomsheetQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This ViewStub field keeps referring to the stub itself, as do the other stub fields. Once
   * inflated, a stub is removed from the hierarchy and replaced by its layout, so the inflated
   * view must come from inflate()'s return value, and a second inflate() on the same stub throws.
   */
  @NonNull
  public final ViewStub answerRequestedByOtherInProgress;

  @NonNull
  public final ViewStub answerRequestedByYouInProgress;

  /**
   * A Barrier draws nothing; its position follows the extent of the views it references, so
   * siblings constrained to it shift as those views change.
   */
  @NonNull
  public final Barrier barrierExplanation;

  @NonNull
  public final Barrier barrierSource;

  /**
   * Found by id beneath the scroll root, so this is a different object from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout bottomSheetParentLayout;

  /**
   * Hosts Jetpack Compose content inside this view hierarchy; bind only locates it and sets no
   * content.
   */
  @NonNull
  public final ComposeView dunningStateView;

  @NonNull
  public final ViewStub explanationRequestedByOtherInProgress;

  @NonNull
  public final ViewStub explanationRequestedByYouInProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ViewStub missingAnswerView;

  @NonNull
  public final ViewStub missingExplanationView;

  @NonNull
  public final ViewStub needsSmsVerification;

  @NonNull
  public final ViewStub outOfCredits;

  @NonNull
  public final TextView payingForQuestion;

  @NonNull
  public final ViewStub prepareToSendToTutors;

  /**
   * Only located here; this class assigns no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final ViewStub sendingQuestion;

  @NonNull
  public final ViewStub somethingWentWrong;

  @NonNull
  public final AnswerCardGreenView viewAnswer;

  @NonNull
  public final RatingView viewRating;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final StepByStepExplanationView viewStepByStepExplanation;

  @NonNull
  public final VerifiedExpertView viewVerifiedExpert;

  @NonNull
  public final ViewStub vsAnswerSource;

  @NonNull
  public final ViewStub waitingForPaymentWithNewCredits;

  private BottomsheetQuestionDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewStub answerRequestedByOtherInProgress,
      @NonNull ViewStub answerRequestedByYouInProgress, @NonNull Barrier barrierExplanation,
      @NonNull Barrier barrierSource, @NonNull ConstraintLayout bottomSheetParentLayout,
      @NonNull ComposeView dunningStateView,
      @NonNull ViewStub explanationRequestedByOtherInProgress,
      @NonNull ViewStub explanationRequestedByYouInProgress, @NonNull TextView loadingText,
      @NonNull ViewStub missingAnswerView, @NonNull ViewStub missingExplanationView,
      @NonNull ViewStub needsSmsVerification, @NonNull ViewStub outOfCredits,
      @NonNull TextView payingForQuestion, @NonNull ViewStub prepareToSendToTutors,
      @NonNull RecyclerView rvAttachments, @NonNull ViewStub sendingQuestion,
      @NonNull ViewStub somethingWentWrong, @NonNull AnswerCardGreenView viewAnswer,
      @NonNull RatingView viewRating, @NonNull View viewSeparator,
      @NonNull StepByStepExplanationView viewStepByStepExplanation,
      @NonNull VerifiedExpertView viewVerifiedExpert, @NonNull ViewStub vsAnswerSource,
      @NonNull ViewStub waitingForPaymentWithNewCredits) {
    // Every argument is stored unchanged; bind is the only caller and has already checked each one
    // for null.
    this.rootView = rootView;
    this.answerRequestedByOtherInProgress = answerRequestedByOtherInProgress;
    this.answerRequestedByYouInProgress = answerRequestedByYouInProgress;
    this.barrierExplanation = barrierExplanation;
    this.barrierSource = barrierSource;
    this.bottomSheetParentLayout = bottomSheetParentLayout;
    this.dunningStateView = dunningStateView;
    this.explanationRequestedByOtherInProgress = explanationRequestedByOtherInProgress;
    this.explanationRequestedByYouInProgress = explanationRequestedByYouInProgress;
    this.loadingText = loadingText;
    this.missingAnswerView = missingAnswerView;
    this.missingExplanationView = missingExplanationView;
    this.needsSmsVerification = needsSmsVerification;
    this.outOfCredits = outOfCredits;
    this.payingForQuestion = payingForQuestion;
    this.prepareToSendToTutors = prepareToSendToTutors;
    this.rvAttachments = rvAttachments;
    this.sendingQuestion = sendingQuestion;
    this.somethingWentWrong = somethingWentWrong;
    this.viewAnswer = viewAnswer;
    this.viewRating = viewRating;
    this.viewSeparator = viewSeparator;
    this.viewStepByStepExplanation = viewStepByStepExplanation;
    this.viewVerifiedExpert = viewVerifiedExpert;
    this.vsAnswerSource = vsAnswerSource;
    this.waitingForPaymentWithNewCredits = waitingForPaymentWithNewCredits;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The scroll view is the top of the hierarchy; every other field refers to one of its
    // descendants.
    return rootView;
  }

  @NonNull
  public static BottomsheetQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout params until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the binding is built the same way either way; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetQuestionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these checks only decides which id the error reports when several views are
      // missing; answer_requested_by_other_in_progress is reported first.
      id = R.id.answer_requested_by_other_in_progress;
      // findChildViewById searches the descendants of rootView and returns null when nothing has
      // the id. Its generic result is cast at this assignment, so a view with the right id but a
      // different type throws ClassCastException.
      ViewStub answerRequestedByOtherInProgress = ViewBindings.findChildViewById(rootView, id);
      if (answerRequestedByOtherInProgress == null) {
        break missingId;
      }

      id = R.id.answer_requested_by_you_in_progress;
      ViewStub answerRequestedByYouInProgress = ViewBindings.findChildViewById(rootView, id);
      if (answerRequestedByYouInProgress == null) {
        break missingId;
      }

      id = R.id.barrier_explanation;
      Barrier barrierExplanation = ViewBindings.findChildViewById(rootView, id);
      if (barrierExplanation == null) {
        break missingId;
      }

      id = R.id.barrier_source;
      Barrier barrierSource = ViewBindings.findChildViewById(rootView, id);
      if (barrierSource == null) {
        break missingId;
      }

      // This ConstraintLayout must sit below the root, because the lookup never matches rootView
      // itself.
      id = R.id.bottom_sheet_parent_layout;
      ConstraintLayout bottomSheetParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetParentLayout == null) {
        break missingId;
      }

      id = R.id.dunning_state_view;
      ComposeView dunningStateView = ViewBindings.findChildViewById(rootView, id);
      if (dunningStateView == null) {
        break missingId;
      }

      id = R.id.explanation_requested_by_other_in_progress;
      ViewStub explanationRequestedByOtherInProgress = ViewBindings.findChildViewById(rootView, id);
      if (explanationRequestedByOtherInProgress == null) {
        break missingId;
      }

      id = R.id.explanation_requested_by_you_in_progress;
      ViewStub explanationRequestedByYouInProgress = ViewBindings.findChildViewById(rootView, id);
      if (explanationRequestedByYouInProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.missing_answer_view;
      ViewStub missingAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (missingAnswerView == null) {
        break missingId;
      }

      id = R.id.missing_explanation_view;
      ViewStub missingExplanationView = ViewBindings.findChildViewById(rootView, id);
      if (missingExplanationView == null) {
        break missingId;
      }

      id = R.id.needs_sms_verification;
      ViewStub needsSmsVerification = ViewBindings.findChildViewById(rootView, id);
      if (needsSmsVerification == null) {
        break missingId;
      }

      id = R.id.out_of_credits;
      ViewStub outOfCredits = ViewBindings.findChildViewById(rootView, id);
      if (outOfCredits == null) {
        break missingId;
      }

      id = R.id.paying_for_question;
      TextView payingForQuestion = ViewBindings.findChildViewById(rootView, id);
      if (payingForQuestion == null) {
        break missingId;
      }

      id = R.id.prepare_to_send_to_tutors;
      ViewStub prepareToSendToTutors = ViewBindings.findChildViewById(rootView, id);
      if (prepareToSendToTutors == null) {
        break missingId;
      }

      id = R.id.rv_attachments;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.sending_question;
      ViewStub sendingQuestion = ViewBindings.findChildViewById(rootView, id);
      if (sendingQuestion == null) {
        break missingId;
      }

      id = R.id.something_went_wrong;
      ViewStub somethingWentWrong = ViewBindings.findChildViewById(rootView, id);
      if (somethingWentWrong == null) {
        break missingId;
      }

      id = R.id.view_answer;
      AnswerCardGreenView viewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswer == null) {
        break missingId;
      }

      id = R.id.view_rating;
      RatingView viewRating = ViewBindings.findChildViewById(rootView, id);
      if (viewRating == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Custom view classes are resolved like platform ones; the layout must declare exactly this
      // class or a subclass for the assignment to succeed.
      id = R.id.view_step_by_step_explanation;
      StepByStepExplanationView viewStepByStepExplanation = ViewBindings.findChildViewById(rootView, id);
      if (viewStepByStepExplanation == null) {
        break missingId;
      }

      id = R.id.view_verified_expert;
      VerifiedExpertView viewVerifiedExpert = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifiedExpert == null) {
        break missingId;
      }

      id = R.id.vs_answer_source;
      ViewStub vsAnswerSource = ViewBindings.findChildViewById(rootView, id);
      if (vsAnswerSource == null) {
        break missingId;
      }

      id = R.id.waiting_for_payment_with_new_credits;
      ViewStub waitingForPaymentWithNewCredits = ViewBindings.findChildViewById(rootView, id);
      if (waitingForPaymentWithNewCredits == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new BottomsheetQuestionDetailBinding((NestedScrollView) rootView,
          answerRequestedByOtherInProgress, answerRequestedByYouInProgress, barrierExplanation,
          barrierSource, bottomSheetParentLayout, dunningStateView,
          explanationRequestedByOtherInProgress, explanationRequestedByYouInProgress, loadingText,
          missingAnswerView, missingExplanationView, needsSmsVerification, outOfCredits,
          payingForQuestion, prepareToSendToTutors, rvAttachments, sendingQuestion,
          somethingWentWrong, viewAnswer, viewRating, viewSeparator, viewStepByStepExplanation,
          viewVerifiedExpert, vsAnswerSource, waitingForPaymentWithNewCredits);
    }
    // The message uses the resource name of the id left by the last assignment. For example, if
    // only vs_answer_source is absent, it ends in id/vs_answer_source.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
