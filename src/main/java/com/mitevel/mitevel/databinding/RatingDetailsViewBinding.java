/*
 * Binds the rating details layout, whose root is a MotionLayout. It holds a heading, a close icon,
 * a comment input, a rating floating action button, two guidelines, a plain overlay view, a
 * ScrollView, a ViewStub and two included sub-layouts. bind looks up each child by id in field
 * order and throws a NullPointerException naming the first one absent. The two includes are found
 * by id and then bound through their own binding classes, whose errors come from those calls. The
 * inflate methods build the tree and then run bind.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.MultiLineEditText;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joanzapata.iconify.widget.IconTextView;

public final class RatingDetailsViewBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final IconTextView closeDialogIcon;

  @NonNull
  public final MultiLineEditText commentInput;

  /**
   * Guidelines are invisible ConstraintLayout positioning helpers, but they are bound like any
   * other view, so a layout without them fails bind.
   */
  @NonNull
  public final Guideline guideHorizontalCenter;

  @NonNull
  public final Guideline guideHorizontalTop;

  @NonNull
  public final TextView heading;

  @NonNull
  public final View layer;

  @NonNull
  public final NeedMoreClarityViewBinding needMoreClarityContainer;

  @NonNull
  public final FloatingActionButton rating;

  @NonNull
  public final MotionLayout ratingDetailsViewMotionLayout;

  @NonNull
  public final ScrollView ratingReasonsContainer;

  /**
   * This field holds the stub itself. ViewStub.inflate removes the stub from its parent and
   * returns the inflated view, so the reasons content must be reached through that return value,
   * and a second inflate on the same stub throws.
   */
  @NonNull
  public final ViewStub ratingReasonsLayout;

  @NonNull
  public final SecondaryWhiteButtonBinding submitFeedbackButtonLayout;

  private RatingDetailsViewBinding(@NonNull MotionLayout rootView,
      @NonNull IconTextView closeDialogIcon, @NonNull MultiLineEditText commentInput,
      @NonNull Guideline guideHorizontalCenter, @NonNull Guideline guideHorizontalTop,
      @NonNull TextView heading, @NonNull View layer,
      @NonNull NeedMoreClarityViewBinding needMoreClarityContainer,
      @NonNull FloatingActionButton rating, @NonNull MotionLayout ratingDetailsViewMotionLayout,
      @NonNull ScrollView ratingReasonsContainer, @NonNull ViewStub ratingReasonsLayout,
      @NonNull SecondaryWhiteButtonBinding submitFeedbackButtonLayout) {
    this.rootView = rootView;
    this.closeDialogIcon = closeDialogIcon;
    this.commentInput = commentInput;
    this.guideHorizontalCenter = guideHorizontalCenter;
    this.guideHorizontalTop = guideHorizontalTop;
    this.heading = heading;
    this.layer = layer;
    this.needMoreClarityContainer = needMoreClarityContainer;
    this.rating = rating;
    this.ratingDetailsViewMotionLayout = ratingDetailsViewMotionLayout;
    this.ratingReasonsContainer = ratingReasonsContainer;
    this.ratingReasonsLayout = ratingReasonsLayout;
    this.submitFeedbackButtonLayout = submitFeedbackButtonLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the MotionLayout root that bind casts.
    // parent only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rating_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDetailsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_dialog_icon;
      IconTextView closeDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIcon == null) {
        break missingId;
      }

      id = R.id.comment_input;
      MultiLineEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.guide_horizontal_center;
      Guideline guideHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.guide_horizontal_top;
      Guideline guideHorizontalTop = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontalTop == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.layer;
      View layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.need_more_clarity_container;
      View needMoreClarityContainer = ViewBindings.findChildViewById(rootView, id);
      if (needMoreClarityContainer == null) {
        break missingId;
      }
      // The included view is passed to its own binding's bind, which validates the sub-layout's
      // children and can throw a NullPointerException naming one of them. It does so before the
      // lookups below run.
      NeedMoreClarityViewBinding binding_needMoreClarityContainer = NeedMoreClarityViewBinding.bind(needMoreClarityContainer);

      id = R.id.rating;
      FloatingActionButton rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The MotionLayout root fills this field without a lookup. Because the cast sits among the
      // lookups, a root of another type throws ClassCastException only if every earlier view was
      // found.
      MotionLayout ratingDetailsViewMotionLayout = (MotionLayout) rootView;

      id = R.id.rating_reasons_container;
      ScrollView ratingReasonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingReasonsContainer == null) {
        break missingId;
      }

      id = R.id.rating_reasons_layout;
      // The generic lookup casts at this assignment, so a view under this id that is not a
      // ViewStub throws ClassCastException rather than counting as missing.
      ViewStub ratingReasonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingReasonsLayout == null) {
        break missingId;
      }

      id = R.id.submit_feedback_button_layout;
      View submitFeedbackButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedbackButtonLayout == null) {
        break missingId;
      }
      SecondaryWhiteButtonBinding binding_submitFeedbackButtonLayout = SecondaryWhiteButtonBinding.bind(submitFeedbackButtonLayout);

      // rootView and ratingDetailsViewMotionLayout both receive the same MotionLayout.
      return new RatingDetailsViewBinding((MotionLayout) rootView, closeDialogIcon, commentInput,
          guideHorizontalCenter, guideHorizontalTop, heading, layer,
          binding_needMoreClarityContainer, rating, ratingDetailsViewMotionLayout,
          ratingReasonsContainer, ratingReasonsLayout, binding_submitFeedbackButtonLayout);
    }
    // This runs only after a break, with id left at the failed lookup. For example, a missing
    // rating button yields the full resource name of rating in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
