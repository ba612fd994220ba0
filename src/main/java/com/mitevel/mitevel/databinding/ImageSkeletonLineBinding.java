/*
 * Wraps the image_skeleton_line layout, whose root is itself a SkeletonBar. inflate inflates the
 * layout and bind only casts the root, since there are no child views to look up.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.SkeletonBar;

public final class ImageSkeletonLineBinding implements ViewBinding {
  @NonNull
  private final SkeletonBar rootView;

  private ImageSkeletonLineBinding(@NonNull SkeletonBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SkeletonBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSkeletonLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSkeletonLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. The view is attached below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.image_skeleton_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSkeletonLineBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with an exception
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ImageSkeletonLineBinding((SkeletonBar) rootView);
  }
}
