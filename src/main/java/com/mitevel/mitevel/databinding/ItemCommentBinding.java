/*
 * Binds the item_comment layout. It is a ConstraintLayout holding a message container, a card with
 * a profile image inside it, and three text views for the message, the user name and tvUserRol.
 * inflate builds the tree and forwards the root to bind. bind looks up the six children by ID in a
 * fixed order, then either returns a binding holding all of them or throws naming the first one
 * missing. The binding's references never change after construction.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final CardView cvProfileImage;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRol;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessage, @NonNull CardView cvProfileImage,
      @NonNull ImageView ivProfile, @NonNull TextView tvMessage, @NonNull TextView tvUserName,
      @NonNull TextView tvUserRol) {
    this.rootView = rootView;
    this.clMessage = clMessage;
    this.cvProfileImage = cvProfileImage;
    this.ivProfile = ivProfile;
    this.tvMessage = tvMessage;
    this.tvUserName = tvUserName;
    this.tvUserRol = tvUserRol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it. A true
    // attachToParent then adds it by hand, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in the order cl_message, cv_profile_image, iv_profile, tv_message,
    // tv_user_name, tv_user_rol. For example, if iv_profile and tv_message were both absent, id
    // would still be iv_profile when the block is left, and that is the name reported.
    missingId: {
      id = R.id.cl_message;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.cv_profile_image;
      CardView cvProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (cvProfileImage == null) {
        break missingId;
      }

      // iv_profile is searched from the root, not from cvProfileImage, so it is found wherever it
      // sits below the root.
      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_rol;
      TextView tvUserRol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRol == null) {
        break missingId;
      }

      // Only the root is cast. A root of another type throws ClassCastException after all the
      // lookups have succeeded.
      return new ItemCommentBinding((ConstraintLayout) rootView, clMessage, cvProfileImage,
          ivProfile, tvMessage, tvUserName, tvUserRol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
