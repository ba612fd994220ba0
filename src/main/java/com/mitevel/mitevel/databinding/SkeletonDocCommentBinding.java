/*
 * Wraps the skeleton_doc_comment layout, whose root is a LinearLayout, and looks up no child
 * views. inflate builds the tree, and bind only null-checks the root and casts it, so getRoot is
 * the binding's sole accessor.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitevel.mitevel.R;

public final class SkeletonDocCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonDocCommentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonDocCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonDocCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_doc_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonDocCommentBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check a null root would yield a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SkeletonDocCommentBinding((LinearLayout) rootView);
  }
}
