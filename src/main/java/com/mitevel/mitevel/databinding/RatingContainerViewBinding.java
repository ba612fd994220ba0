/*
 * Gives typed access to a small rating strip: a prompt TextView and two floating action buttons
 * inside a ConstraintLayout root. bind resolves the two buttons and then the prompt by id, reuses
 * the root for the container field and throws a NullPointerException naming the first missing id.
 * The inflate methods only create the tree and delegate to bind.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class RatingContainerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton dislikeAnswer;

  @NonNull
  public final FloatingActionButton likeAnswer;

  @NonNull
  public final ConstraintLayout ratingContainer;

  @NonNull
  public final TextView ratingPrompt;

  private RatingContainerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton dislikeAnswer, @NonNull FloatingActionButton likeAnswer,
      @NonNull ConstraintLayout ratingContainer, @NonNull TextView ratingPrompt) {
    this.rootView = rootView;
    this.dislikeAnswer = dislikeAnswer;
    this.likeAnswer = likeAnswer;
    this.ratingContainer = ratingContainer;
    this.ratingPrompt = ratingPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind casts; attaching
    // is done by addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rating_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingContainerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dislike_Answer;
      FloatingActionButton dislikeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (dislikeAnswer == null) {
        break missingId;
      }

      id = R.id.like_answer;
      FloatingActionButton likeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (likeAnswer == null) {
        break missingId;
      }

      // The root is reused here, so ratingContainer and rootView are the same ConstraintLayout. A
      // root of another type throws ClassCastException at this cast.
      ConstraintLayout ratingContainer = (ConstraintLayout) rootView;

      id = R.id.rating_prompt;
      TextView ratingPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ratingPrompt == null) {
        break missingId;
      }

      return new RatingContainerViewBinding((ConstraintLayout) rootView, dislikeAnswer, likeAnswer,
          ratingContainer, ratingPrompt);
    }
    // id still holds the lookup that broke out, for example rating_prompt when only the prompt is
    // absent. Its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
