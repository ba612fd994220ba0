/*
 * Binds the subresource layout, whose root is itself a ContentCheckbox and which exposes no child
 * views. inflate builds the view and calls bind; bind only checks the root for null and casts it,
 * so no id lookup can fail.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.ContentCheckbox;

public final class SubresourceBinding implements ViewBinding {
  @NonNull
  private final ContentCheckbox rootView;

  private SubresourceBinding(@NonNull ContentCheckbox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ContentCheckbox getRoot() {
    return rootView;
  }

  @NonNull
  public static SubresourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubresourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subresource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubresourceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException if the given view is not a ContentCheckbox, for example when
    // bind is called on a view from another layout.
    return new SubresourceBinding((ContentCheckbox) rootView);
  }
}
