/*
 * Gives typed access to the view_verified_expert layout: a ConstraintLayout root holding an icon,
 * a ShapeableImageView and a name text view. inflate produces the tree and routes it through bind.
 * bind looks up the three children in order and calls the private constructor only when all are
 * found. A binding therefore never holds a null child; a mismatched layout fails inside bind
 * instead.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewVerifiedExpertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivVerifiedIcon;

  @NonNull
  public final ShapeableImageView sivExpertPicture;

  @NonNull
  public final AppCompatTextView tvExpertName;

  private ViewVerifiedExpertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivVerifiedIcon,
      @NonNull ShapeableImageView sivExpertPicture, @NonNull AppCompatTextView tvExpertName) {
    this.rootView = rootView;
    this.ivVerifiedIcon = ivVerifiedIcon;
    this.sivExpertPicture = sivExpertPicture;
    this.tvExpertName = tvExpertName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifiedExpertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifiedExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_verified_expert, parent, false);
    // addView keeps the layout params the inflater built against parent, so the attached root
    // retains its XML layout_ values.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerifiedExpertBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    // Ids are tried in the order iv_verified_icon, siv_expert_picture, tv_expert_name, and the
    // first null stops the search. A layout missing both of the last two therefore reports only
    // siv_expert_picture.
    missingId: {
      id = R.id.iv_verified_icon;
      AppCompatImageView ivVerifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedIcon == null) {
        break missingId;
      }

      id = R.id.siv_expert_picture;
      ShapeableImageView sivExpertPicture = ViewBindings.findChildViewById(rootView, id);
      if (sivExpertPicture == null) {
        break missingId;
      }

      id = R.id.tv_expert_name;
      AppCompatTextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertName == null) {
        break missingId;
      }

      return new ViewVerifiedExpertBinding((ConstraintLayout) rootView, ivVerifiedIcon,
          sivExpertPicture, tvExpertName);
    }
    // getResourceName turns the int id into a package:id/entry name, such as one ending in
    // id/tv_expert_name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
