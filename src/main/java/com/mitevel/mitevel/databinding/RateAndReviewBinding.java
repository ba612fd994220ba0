/*
 * Holds typed references to the rating-and-review layout under a CoordinatorLayout root: two
 * LinearLayout buttons with IconTextView icons and text labels, a MultiLineEditText in a
 * FrameLayout, a submit Button inside a CardView, a title and a divider view. The inflate methods
 * build the tree and pass it to bind. bind fetches each child by id in a fixed order and stops at
 * the first missing one to throw a NullPointerException with its resource name. If all are found,
 * it passes every view to the private constructor, and the resulting instance only exposes them
 * through final fields.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.MultiLineEditText;
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.Button;

public final class RateAndReviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View commentLine;

  @NonNull
  public final LinearLayout dislikeButton;

  @NonNull
  public final LinearLayout likeButton;

  @NonNull
  public final TextView noText;

  /**
   * This is the same object as rootView; the root is exposed a second time under this name.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final MultiLineEditText ratingComment;

  @NonNull
  public final FrameLayout ratingCommentContainer;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CardView submitCard;

  @NonNull
  public final IconTextView thumbDown;

  @NonNull
  public final IconTextView thumbUp;

  @NonNull
  public final LinearLayout thumbsContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yesText;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument was
   * found; nothing is checked again here.
   */
  private RateAndReviewBinding(@NonNull CoordinatorLayout rootView, @NonNull View commentLine,
      @NonNull LinearLayout dislikeButton, @NonNull LinearLayout likeButton,
      @NonNull TextView noText, @NonNull CoordinatorLayout parent,
      @NonNull MultiLineEditText ratingComment, @NonNull FrameLayout ratingCommentContainer,
      @NonNull Button submitButton, @NonNull CardView submitCard, @NonNull IconTextView thumbDown,
      @NonNull IconTextView thumbUp, @NonNull LinearLayout thumbsContainer, @NonNull TextView title,
      @NonNull TextView yesText) {
    this.rootView = rootView;
    this.commentLine = commentLine;
    this.dislikeButton = dislikeButton;
    this.likeButton = likeButton;
    this.noText = noText;
    this.parent = parent;
    this.ratingComment = ratingComment;
    this.ratingCommentContainer = ratingCommentContainer;
    this.submitButton = submitButton;
    this.submitCard = submitCard;
    this.thumbDown = thumbDown;
    this.thumbUp = thumbUp;
    this.thumbsContainer = thumbsContainer;
    this.title = title;
    this.yesText = yesText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAndReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateAndReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, which bind casts, rather
    // than parent; parent only lends its layout params. Passing attachToParent true with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.rate_and_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateAndReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Views are fetched in field order, so when several are absent only the first in this order is
    // reported; for example, comment_line is reported before title.
    missingId: {
      id = R.id.comment_line;
      View commentLine = ViewBindings.findChildViewById(rootView, id);
      if (commentLine == null) {
        break missingId;
      }

      id = R.id.dislike_button;
      LinearLayout dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.like_button;
      LinearLayout likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.no_text;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      // The root itself fills this field instead of a lookup, since findChildViewById searches
      // beneath rootView rather than rootView itself. The cast throws ClassCastException unless
      // the root is a CoordinatorLayout.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.rating_comment;
      MultiLineEditText ratingComment = ViewBindings.findChildViewById(rootView, id);
      if (ratingComment == null) {
        break missingId;
      }

      id = R.id.rating_comment_container;
      FrameLayout ratingCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingCommentContainer == null) {
        break missingId;
      }

      id = R.id.submit_button;
      // The generic lookup casts to the declared type at this assignment, so a view of a different
      // class under this id throws ClassCastException rather than counting as missing.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_card;
      CardView submitCard = ViewBindings.findChildViewById(rootView, id);
      if (submitCard == null) {
        break missingId;
      }

      id = R.id.thumb_down;
      IconTextView thumbDown = ViewBindings.findChildViewById(rootView, id);
      if (thumbDown == null) {
        break missingId;
      }

      id = R.id.thumb_up;
      IconTextView thumbUp = ViewBindings.findChildViewById(rootView, id);
      if (thumbUp == null) {
        break missingId;
      }

      id = R.id.thumbs_container;
      LinearLayout thumbsContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbsContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes_text;
      TextView yesText = ViewBindings.findChildViewById(rootView, id);
      if (yesText == null) {
        break missingId;
      }

      return new RateAndReviewBinding((CoordinatorLayout) rootView, commentLine, dislikeButton,
          likeButton, noText, parent, ratingComment, ratingCommentContainer, submitButton,
          submitCard, thumbDown, thumbUp, thumbsContainer, title, yesText);
    }
    // This is reached only through a break, so id still holds the id of the view that failed.
    // getResourceName turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
