/*
 * Connects the views of the answer_card_redesign layout to typed fields, including two nested
 * bindings for included layouts. inflate builds the tree and passes its root to bind. bind
 * resolves every required id under the root in a fixed order and builds the nested
 * PrimaryMagentaButtonBinding and ExpandCollapseAnswerCardBinding from the views it finds. It
 * stops at the first missing id with a NullPointerException naming it. The private constructor
 * only receives fully resolved views, so a returned binding has no null fields.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.NonClickableWebview;
import com.joanzapata.iconify.widget.IconTextView;

public final class AnswerCardRedesignBinding implements ViewBinding {
  /**
   * Root of the layout as returned by getRoot; clAnswer and clAnswerCard are resolved by their own
   * ids, not taken from this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnswer;

  @NonNull
  public final ConstraintLayout clAnswerCard;

  /**
   * A ConstraintLayout Group, looked up by id like the other views; setting its visibility changes
   * the views it references in the layout.
   */
  @NonNull
  public final Group groupLoggedInAnswerViews;

  @NonNull
  public final IconTextView icCheckMark;

  /**
   * lyButton and lyExpandCollapse are bindings for included layouts rather than views: bind finds
   * the included root by R.id.ly_button or R.id.ly_expand_collapse and passes it to that binding's
   * own bind.
   */
  @NonNull
  public final PrimaryMagentaButtonBinding lyButton;

  @NonNull
  public final ExpandCollapseAnswerCardBinding lyExpandCollapse;

  @NonNull
  public final AppCompatTextView tvAlreadyAnswered;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvAnswerHeading;

  @NonNull
  public final AppCompatTextView tvExplanationHeading;

  @NonNull
  public final AppCompatTextView tvOriginalAnswer;

  @NonNull
  public final AppCompatTextView tvQuestionHeading;

  @NonNull
  public final NonClickableWebview wvAnswer;

  @NonNull
  public final NonClickableWebview wvExplanation;

  @NonNull
  public final NonClickableWebview wvQuestion;

  /**
   * Private, so bind is the only way to create a binding; arguments are stored unchanged.
   */
  private AnswerCardRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnswer, @NonNull ConstraintLayout clAnswerCard,
      @NonNull Group groupLoggedInAnswerViews, @NonNull IconTextView icCheckMark,
      @NonNull PrimaryMagentaButtonBinding lyButton,
      @NonNull ExpandCollapseAnswerCardBinding lyExpandCollapse,
      @NonNull AppCompatTextView tvAlreadyAnswered, @NonNull AppCompatTextView tvAnswer,
      @NonNull AppCompatTextView tvAnswerHeading,
      @NonNull AppCompatTextView tvExplanationHeading,
      @NonNull AppCompatTextView tvOriginalAnswer,
      @NonNull AppCompatTextView tvQuestionHeading, @NonNull NonClickableWebview wvAnswer,
      @NonNull NonClickableWebview wvExplanation, @NonNull NonClickableWebview wvQuestion) {
    this.rootView = rootView;
    this.clAnswer = clAnswer;
    this.clAnswerCard = clAnswerCard;
    this.groupLoggedInAnswerViews = groupLoggedInAnswerViews;
    this.icCheckMark = icCheckMark;
    this.lyButton = lyButton;
    this.lyExpandCollapse = lyExpandCollapse;
    this.tvAlreadyAnswered = tvAlreadyAnswered;
    this.tvAnswer = tvAnswer;
    this.tvAnswerHeading = tvAnswerHeading;
    this.tvExplanationHeading = tvExplanationHeading;
    this.tvOriginalAnswer = tvOriginalAnswer;
    this.tvQuestionHeading = tvQuestionHeading;
    this.wvAnswer = wvAnswer;
    this.wvExplanation = wvExplanation;
    this.wvQuestion = wvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerCardRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerCardRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; attaching, when asked, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.answer_card_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerCardRedesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so the failure path names the view that was missing:
      // with cl_answer present but cl_answer_card absent, the block exits holding
      // R.id.cl_answer_card.
      id = R.id.cl_answer;
      ConstraintLayout clAnswer = ViewBindings.findChildViewById(rootView, id);
      if (clAnswer == null) {
        break missingId;
      }

      id = R.id.cl_answer_card;
      ConstraintLayout clAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (clAnswerCard == null) {
        break missingId;
      }

      id = R.id.group_logged_in_answer_views;
      Group groupLoggedInAnswerViews = ViewBindings.findChildViewById(rootView, id);
      if (groupLoggedInAnswerViews == null) {
        break missingId;
      }

      id = R.id.ic_check_mark;
      IconTextView icCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (icCheckMark == null) {
        break missingId;
      }

      id = R.id.ly_button;
      // Only the included layout's root is required here; the views inside it are handled by
      // PrimaryMagentaButtonBinding.bind.
      View lyButton = ViewBindings.findChildViewById(rootView, id);
      if (lyButton == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so anything it throws surfaces
      // before ly_expand_collapse and the later ids are checked.
      PrimaryMagentaButtonBinding binding_lyButton = PrimaryMagentaButtonBinding.bind(lyButton);

      id = R.id.ly_expand_collapse;
      View lyExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (lyExpandCollapse == null) {
        break missingId;
      }
      // Same pattern as ly_button: built at once, ahead of the remaining text and web view
      // lookups.
      ExpandCollapseAnswerCardBinding binding_lyExpandCollapse = ExpandCollapseAnswerCardBinding.bind(lyExpandCollapse);

      id = R.id.tv_already_answered;
      AppCompatTextView tvAlreadyAnswered = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyAnswered == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_heading;
      AppCompatTextView tvAnswerHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerHeading == null) {
        break missingId;
      }

      id = R.id.tv_explanation_heading;
      AppCompatTextView tvExplanationHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanationHeading == null) {
        break missingId;
      }

      id = R.id.tv_original_answer;
      AppCompatTextView tvOriginalAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question_heading;
      AppCompatTextView tvQuestionHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionHeading == null) {
        break missingId;
      }

      id = R.id.wv_answer;
      NonClickableWebview wvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (wvAnswer == null) {
        break missingId;
      }

      id = R.id.wv_explanation;
      NonClickableWebview wvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (wvExplanation == null) {
        break missingId;
      }

      id = R.id.wv_question;
      NonClickableWebview wvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wvQuestion == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups succeeded. The root is cast to ConstraintLayout
      // here, so a root of another type throws ClassCastException at this point.
      return new AnswerCardRedesignBinding((ConstraintLayout) rootView, clAnswer, clAnswerCard,
          groupLoggedInAnswerViews, icCheckMark, binding_lyButton, binding_lyExpandCollapse,
          tvAlreadyAnswered, tvAnswer, tvAnswerHeading, tvExplanationHeading, tvOriginalAnswer,
          tvQuestionHeading, wvAnswer, wvExplanation, wvQuestion);
    }
    // getResourceName turns the int id back into a name such as
    // "com.mitevel.mitevel:id/wv_question" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand out a partial binding;
    // the message is the fixed prefix followed directly by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
