/*
 * Binds the view_rating layout: two AppCompatImageViews and four AppCompatTextViews under a
 * ConstraintLayout root. inflate creates the view tree and hands its root to bind, which checks
 * the six ids one by one and either returns an instance holding all of them or throws a
 * NullPointerException naming the first one not found. The fields are public and final, so callers
 * update the bound views directly; the binding keeps no other state.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ViewRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivThumbsDown;

  @NonNull
  public final AppCompatImageView ivThumbsUp;

  @NonNull
  public final AppCompatTextView tvDislikes;

  @NonNull
  public final AppCompatTextView tvLikes;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivThumbsDown, @NonNull AppCompatImageView ivThumbsUp,
      @NonNull AppCompatTextView tvDislikes, @NonNull AppCompatTextView tvLikes,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbsDown = ivThumbsDown;
    this.ivThumbsUp = ivThumbsUp;
    this.tvDislikes = tvDislikes;
    this.tvLikes = tvLikes;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; passing true instead would make inflate
    // return parent rather than the layout's root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.view_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingBinding bind(@NonNull View rootView) {
    int id;
    // Example: with iv_thumbs_down and iv_thumbs_up present but tv_dislikes absent, the third
    // check breaks with id equal to R.id.tv_dislikes, the remaining three ids are skipped, and the
    // message names tv_dislikes.
    missingId: {
      id = R.id.iv_thumbs_down;
      AppCompatImageView ivThumbsDown = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbsDown == null) {
        break missingId;
      }

      id = R.id.iv_thumbs_up;
      AppCompatImageView ivThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbsUp == null) {
        break missingId;
      }

      id = R.id.tv_dislikes;
      AppCompatTextView tvDislikes = ViewBindings.findChildViewById(rootView, id);
      if (tvDislikes == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      AppCompatTextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views are non-null at this point; a root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new ViewRatingBinding((ConstraintLayout) rootView, ivThumbsDown, ivThumbsUp,
          tvDislikes, tvLikes, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
