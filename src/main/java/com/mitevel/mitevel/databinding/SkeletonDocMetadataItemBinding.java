/*
 * Wraps the skeleton_doc_metadata_item layout, a LinearLayout with no bound children. inflate
 * creates the tree from that layout, and bind turns its root into the binding after a null check,
 * so the binding exposes only the root through getRoot.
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

public final class SkeletonDocMetadataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonDocMetadataItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonDocMetadataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonDocMetadataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_doc_metadata_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonDocMetadataItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails here with ClassCastException; nothing in
    // the layout is looked up by id.
    return new SkeletonDocMetadataItemBinding((LinearLayout) rootView);
  }
}
