/*
 * Binds layout_skeleton_loading, whose only exposed view is its LinearLayoutCompat root; no
 * children are looked up. Both inflate overloads end in bind, which only checks the root for null
 * and casts it.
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

public final class LayoutSkeletonLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutSkeletonLoadingBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view; a true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_skeleton_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonLoadingBinding bind(@NonNull View rootView) {
    // This explicit check is the only null guard, because no child lookup follows that would
    // otherwise reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
    return new LayoutSkeletonLoadingBinding((LinearLayoutCompat) rootView);
  }
}
