/*
 * Binds the toast_dark layout, a LinearLayoutCompat root holding an icon image and a message text,
 * and exposes both as final fields. inflate creates the view tree and passes its root to bind.
 * bind checks iv_icon before tv_message and builds the holder only when both are present.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ToastDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvMessage;

  private ToastDarkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and its XML layout params are not resolved
    // against a container; the caller decides where the view is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastDarkBinding bind(@NonNull View rootView) {
    // Look up each required child view; a missing one is reported by its resource name.
    int id;
    // For example, if iv_icon is present but tv_message is missing, id is R.id.tv_message at the
    // break, and the exception message ends with its resource name, of the form
    // package:id/tv_message.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ToastDarkBinding((LinearLayoutCompat) rootView, ivIcon, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
