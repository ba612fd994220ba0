/*
 * Binds the item_attachment layout, whose root is an ImageView with no children. bind gives back
 * the root both through getRoot() and as ivAttachment, so the two fields always refer to the same
 * view.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitevel.mitevel.R;

public final class ItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivAttachment;

  private ItemAttachmentBinding(@NonNull ImageView rootView, @NonNull ImageView ivAttachment) {
    this.rootView = rootView;
    this.ivAttachment = ivAttachment;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    // This explicit check is needed because the annotation alone does not stop a null argument. A
    // root that is not an ImageView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivAttachment is the root itself, not a descendant found by ID.
    ImageView ivAttachment = (ImageView) rootView;
    return new ItemAttachmentBinding((ImageView) rootView, ivAttachment);
  }
}
