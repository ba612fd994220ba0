/*
 * Binds the image-cropping screen. inflate builds the layout, and bind finds the approve icon, the
 * crop view, and the retake container with its icon and text. It returns them with the
 * ConstraintLayout root, or throws a NullPointerException naming the first missing id. There are
 * no included layouts here, so every field is a direct view reference.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.CHCustomCropView;

public final class FragmentImageCroppingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView approveCroppedPicture;

  @NonNull
  public final CHCustomCropView cropView;

  @NonNull
  public final LinearLayout retakeContainer;

  @NonNull
  public final AppCompatImageView retakeIcon;

  @NonNull
  public final TextView retakeText;

  private FragmentImageCroppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView approveCroppedPicture, @NonNull CHCustomCropView cropView,
      @NonNull LinearLayout retakeContainer, @NonNull AppCompatImageView retakeIcon,
      @NonNull TextView retakeText) {
    this.rootView = rootView;
    this.approveCroppedPicture = approveCroppedPicture;
    this.cropView = cropView;
    this.retakeContainer = retakeContainer;
    this.retakeIcon = retakeIcon;
    this.retakeText = retakeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageCroppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by hand below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_cropping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageCroppingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Views are checked in this order. If retake_icon were absent, the message would name
      // retake_icon even though the three earlier views had been found.
      id = R.id.approve_cropped_picture;
      AppCompatImageView approveCroppedPicture = ViewBindings.findChildViewById(rootView, id);
      if (approveCroppedPicture == null) {
        break missingId;
      }

      id = R.id.cropView;
      // The lookup result is assigned to CHCustomCropView, so a view with this id but of another
      // class fails with a ClassCastException rather than a missing-view error.
      CHCustomCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.retake_container;
      LinearLayout retakeContainer = ViewBindings.findChildViewById(rootView, id);
      if (retakeContainer == null) {
        break missingId;
      }

      id = R.id.retake_icon;
      AppCompatImageView retakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (retakeIcon == null) {
        break missingId;
      }

      id = R.id.retake_text;
      TextView retakeText = ViewBindings.findChildViewById(rootView, id);
      if (retakeText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so any root other than a ConstraintLayout fails here with
      // a ClassCastException.
      return new FragmentImageCroppingBinding((ConstraintLayout) rootView, approveCroppedPicture,
          cropView, retakeContainer, retakeIcon, retakeText);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
