/*
 * Wraps layout_skeleton_recycler_with_image, exposing nothing but its LinearLayoutCompat root,
 * since bind looks up no children. Inflating goes through bind, which rejects a null root and
 * casts it.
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

public final class LayoutSkeletonRecyclerWithImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutSkeletonRecyclerWithImageBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonRecyclerWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonRecyclerWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the root is attached afterwards when attachToParent is
    // true, and that step needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_skeleton_recycler_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonRecyclerWithImageBinding bind(@NonNull View rootView) {
    // Without any child lookup, this is the one place a null root is rejected, with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root is any class other than
    // LinearLayoutCompat.
    return new LayoutSkeletonRecyclerWithImageBinding((LinearLayoutCompat) rootView);
  }
}
