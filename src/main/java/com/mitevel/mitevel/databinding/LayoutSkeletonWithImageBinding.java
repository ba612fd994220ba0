/*
 * Binds layout_skeleton_with_image, giving callers only its LinearLayoutCompat root; no child
 * views are looked up or stored. Both inflate overloads delegate to bind, which null-checks and
 * casts the root.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.mitevel.mitevel.R;

public final class LayoutSkeletonWithImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutSkeletonWithImageBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned unattached; if attachToParent is true it is added to parent
    // next, which throws when parent is null.
    View root = inflater.inflate(R.layout.layout_skeleton_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonWithImageBinding bind(@NonNull View rootView) {
    // The root is the only input, so a null one is caught here instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class than LinearLayoutCompat throws ClassCastException here.
    return new LayoutSkeletonWithImageBinding((LinearLayoutCompat) rootView);
  }
}
