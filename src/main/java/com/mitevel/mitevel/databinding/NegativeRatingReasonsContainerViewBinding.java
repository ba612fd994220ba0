/*
 * Holds typed references to the six TextViews of the negative-rating-reasons layout, which sit
 * under a ConstraintLayout root. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each child by ID and builds the binding only when all six are found;
 * otherwise it throws, naming the first ID it could not find. Once built, the references never
 * change, and getRoot hands the root to whoever places it on screen.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class NegativeRatingReasonsContainerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView didNotAddressAll;

  @NonNull
  public final TextView incorrectAnswer;

  @NonNull
  public final TextView lessExplanation;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView poorFormatting;

  @NonNull
  public final TextView tookTooLong;

  /**
   * Private, so every instance is created by bind, which has already checked that each reference
   * is non-null.
   */
  private NegativeRatingReasonsContainerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView didNotAddressAll, @NonNull TextView incorrectAnswer,
      @NonNull TextView lessExplanation, @NonNull TextView other, @NonNull TextView poorFormatting,
      @NonNull TextView tookTooLong) {
    this.rootView = rootView;
    this.didNotAddressAll = didNotAddressAll;
    this.incorrectAnswer = incorrectAnswer;
    this.lessExplanation = lessExplanation;
    this.other = other;
    this.poorFormatting = poorFormatting;
    this.tookTooLong = tookTooLong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NegativeRatingReasonsContainerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NegativeRatingReasonsContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching is done
    // in the next step, so bind receives the inflated root; inflating with attach set to true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.negative_rating_reasons_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NegativeRatingReasonsContainerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this labelled block therefore
    // leaves id holding the first ID that was not found, in the order checked below.
    missingId: {
      id = R.id.did_not_address_all;
      TextView didNotAddressAll = ViewBindings.findChildViewById(rootView, id);
      if (didNotAddressAll == null) {
        break missingId;
      }

      id = R.id.incorrect_answer;
      TextView incorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (incorrectAnswer == null) {
        break missingId;
      }

      id = R.id.less_explanation;
      TextView lessExplanation = ViewBindings.findChildViewById(rootView, id);
      if (lessExplanation == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.poor_formatting;
      TextView poorFormatting = ViewBindings.findChildViewById(rootView, id);
      if (poorFormatting == null) {
        break missingId;
      }

      id = R.id.took_too_long;
      TextView tookTooLong = ViewBindings.findChildViewById(rootView, id);
      if (tookTooLong == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new NegativeRatingReasonsContainerViewBinding((ConstraintLayout) rootView,
          didNotAddressAll, incorrectAnswer, lessExplanation, other, poorFormatting, tookTooLong);
    }
    // getResourceName turns the int ID into its full resource name (package:id/name, such as one
    // ending in id/took_too_long), so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
