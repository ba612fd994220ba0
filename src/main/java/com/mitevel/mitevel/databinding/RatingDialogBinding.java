/*
 * Builds typed access to the views of R.layout.rating_dialog. inflate creates the tree and hands
 * it to bind, which finds the two thumb buttons, the title and the thumbs container below the
 * root. It then wraps them, with the root, in one holder whose fields are final. Callers use those
 * fields to reach the views, and use getRoot to attach the whole tree.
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

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dislikeButton;

  @NonNull
  public final LinearLayout likeButton;

  @NonNull
  public final TextView ratingDialogTitle;

  @NonNull
  public final LinearLayout thumbsContainer;

  /**
   * Private, so bind is the only way to build an instance, and every field has already passed the
   * null checks there.
   */
  private RatingDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dislikeButton,
      @NonNull LinearLayout likeButton, @NonNull TextView ratingDialogTitle,
      @NonNull LinearLayout thumbsContainer) {
    this.rootView = rootView;
    this.dislikeButton = dislikeButton;
    this.likeButton = likeButton;
    this.ratingDialogTitle = ratingDialogTitle;
    this.thumbsContainer = thumbsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back rather than parent. The root is
    // added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first view not found. For
    // example, if dislike_button is found and like_button is not, the break happens with id equal
    // to R.id.like_button, and later ids are not checked.
    missingId: {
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

      id = R.id.rating_dialog_title;
      TextView ratingDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingDialogTitle == null) {
        break missingId;
      }

      id = R.id.thumbs_container;
      LinearLayout thumbsContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbsContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new RatingDialogBinding((LinearLayout) rootView, dislikeButton, likeButton,
          ratingDialogTitle, thumbsContainer);
    }
    // getResourceName turns the int id into a readable package:type/entry name, so the exception
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
