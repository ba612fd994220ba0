/*
 * Binds the fragment_camera_x layout with no child fields, so the binding gives typed access only
 * to its FrameLayout root; inflate builds the tree and bind wraps the root.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitevel.mitevel.R;

public final class FragmentCameraXBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCameraXBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraXBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so this check keeps bind from returning a binding whose
    // root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FrameLayout throws ClassCastException here.
    return new FragmentCameraXBinding((FrameLayout) rootView);
  }
}
