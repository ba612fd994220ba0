/*
 * Wraps the view tree inflated from R.layout.fragment_q_a in an object whose public final fields
 * point at the layout's required child views, so callers can reach them without findViewById. A
 * caller either calls inflate, which inflates the layout and passes its root to bind, or calls
 * bind directly on a view that already holds this layout. bind looks up each field's id in a fixed
 * order and throws at the first one it cannot find, so an instance exists only when all fourteen
 * child views were found. Four of the fields wrap a found child view in another binding class
 * instead of exposing the view itself.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.SingleLineEditText;
import com.joanzapata.iconify.widget.IconTextView;

public final class FragmentQABinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomHorizontalBarrier;

  @NonNull
  public final IconTextView chAlertIcon;

  @NonNull
  public final IconTextView checkMarkIcon;

  @NonNull
  public final LinearLayout editTextContainer;

  /**
   * A nested binding, not a view: bind finds the child with id progress_header_view and wraps it
   * with QuestionWaitProgressHeaderBinding.bind.
   */
  @NonNull
  public final QuestionWaitProgressHeaderBinding progressHeaderView;

  @NonNull
  public final LinearLayout questionNeedsRevisionBanner;

  @NonNull
  public final LinearLayout questionResubmiitedBanner;

  @NonNull
  public final RatingContainerViewBinding rateTheAnswerView;

  @NonNull
  public final PrimaryNavyBlueButtonBinding reviewIssuesButtonLayout;

  @NonNull
  public final SingleLineEditText sendAMessageEditText;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final RecyclerView stiRecyclerView;

  @NonNull
  public final ToolbarGenericBinding toolbarLayout;

  @NonNull
  public final Barrier topHorizontalBarrier;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores references.
   */
  private FragmentQABinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomHorizontalBarrier, @NonNull IconTextView chAlertIcon,
      @NonNull IconTextView checkMarkIcon, @NonNull LinearLayout editTextContainer,
      @NonNull QuestionWaitProgressHeaderBinding progressHeaderView,
      @NonNull LinearLayout questionNeedsRevisionBanner,
      @NonNull LinearLayout questionResubmiitedBanner,
      @NonNull RatingContainerViewBinding rateTheAnswerView,
      @NonNull PrimaryNavyBlueButtonBinding reviewIssuesButtonLayout,
      @NonNull SingleLineEditText sendAMessageEditText, @NonNull TextView sendButton,
      @NonNull RecyclerView stiRecyclerView, @NonNull ToolbarGenericBinding toolbarLayout,
      @NonNull Barrier topHorizontalBarrier) {
    this.rootView = rootView;
    this.bottomHorizontalBarrier = bottomHorizontalBarrier;
    this.chAlertIcon = chAlertIcon;
    this.checkMarkIcon = checkMarkIcon;
    this.editTextContainer = editTextContainer;
    this.progressHeaderView = progressHeaderView;
    this.questionNeedsRevisionBanner = questionNeedsRevisionBanner;
    this.questionResubmiitedBanner = questionResubmiitedBanner;
    this.rateTheAnswerView = rateTheAnswerView;
    this.reviewIssuesButtonLayout = reviewIssuesButtonLayout;
    this.sendAMessageEditText = sendAMessageEditText;
    this.sendButton = sendButton;
    this.stiRecyclerView = stiRecyclerView;
    this.toolbarLayout = toolbarLayout;
    this.topHorizontalBarrier = topHorizontalBarrier;
  }

  /**
   * Returns the same view that was handed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentQABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to LayoutInflater as false, because passing true would make
    // inflate return parent, and bind would then search the wrong view; parent is still passed so
    // the root gets LayoutParams built by it.
    View root = inflater.inflate(R.layout.fragment_q_a, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the root is added as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after attaching, so if a required id is missing the exception is thrown with
    // the root already left inside parent.
    return bind(root);
  }

  /**
   * Accepts any view that already contains this layout; rootView must be a ConstraintLayout, or
   * the cast in the final return throws ClassCastException once every lookup has succeeded.
   */
  @NonNull
  public static FragmentQABinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure exit: each failed lookup breaks out with id still
    // holding the id that was not found, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.bottom_horizontal_barrier;
      // findChildViewById searches below rootView and returns null when nothing matches; its
      // generic result is assigned without an explicit cast, so a view of another class with this
      // id throws ClassCastException here.
      Barrier bottomHorizontalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomHorizontalBarrier == null) {
        break missingId;
      }

      id = R.id.ch_alert_icon;
      IconTextView chAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (chAlertIcon == null) {
        break missingId;
      }

      id = R.id.check_mark_icon;
      IconTextView checkMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkIcon == null) {
        break missingId;
      }

      id = R.id.edit_text_container;
      LinearLayout editTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      id = R.id.progress_header_view;
      View progressHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (progressHeaderView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind is never called with null.
      QuestionWaitProgressHeaderBinding binding_progressHeaderView = QuestionWaitProgressHeaderBinding.bind(progressHeaderView);

      id = R.id.question_needs_revision_banner;
      LinearLayout questionNeedsRevisionBanner = ViewBindings.findChildViewById(rootView, id);
      if (questionNeedsRevisionBanner == null) {
        break missingId;
      }

      id = R.id.question_resubmiited_banner;
      LinearLayout questionResubmiitedBanner = ViewBindings.findChildViewById(rootView, id);
      if (questionResubmiitedBanner == null) {
        break missingId;
      }

      id = R.id.rate_the_answer_view;
      View rateTheAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (rateTheAnswerView == null) {
        break missingId;
      }
      RatingContainerViewBinding binding_rateTheAnswerView = RatingContainerViewBinding.bind(rateTheAnswerView);

      id = R.id.review_issues_button_layout;
      View reviewIssuesButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewIssuesButtonLayout == null) {
        break missingId;
      }
      PrimaryNavyBlueButtonBinding binding_reviewIssuesButtonLayout = PrimaryNavyBlueButtonBinding.bind(reviewIssuesButtonLayout);

      id = R.id.send_a_message_edit_text;
      SingleLineEditText sendAMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (sendAMessageEditText == null) {
        break missingId;
      }

      id = R.id.send_button;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sti_recycler_view;
      RecyclerView stiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stiRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarGenericBinding binding_toolbarLayout = ToolbarGenericBinding.bind(toolbarLayout);

      // Checked last; because ids are tried in this order, a layout missing both send_button and
      // this barrier reports send_button only.
      id = R.id.top_horizontal_barrier;
      Barrier topHorizontalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topHorizontalBarrier == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the nested bindings are passed
      // in place of the raw views found for them.
      return new FragmentQABinding((ConstraintLayout) rootView, bottomHorizontalBarrier,
          chAlertIcon, checkMarkIcon, editTextContainer, binding_progressHeaderView,
          questionNeedsRevisionBanner, questionResubmiitedBanner, binding_rateTheAnswerView,
          binding_reviewIssuesButtonLayout, sendAMessageEditText, sendButton, stiRecyclerView,
          binding_toolbarLayout, topHorizontalBarrier);
    }
    // id is the value set just before the break. For example, if ch_alert_icon is absent, the
    // first lookup succeeds, id becomes R.id.ch_alert_icon, and getResourceName gives a name of
    // the form package:id/ch_alert_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
