/*
 * Binds the item_document_attachment layout, whose root is a Material ShapeableImageView with no
 * children. bind checks the root for null, casts it, and exposes that one view both through
 * getRoot() and through ivAttachment.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitevel.mitevel.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDocumentAttachmentBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivAttachment;

  private ItemDocumentAttachmentBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivAttachment) {
    this.rootView = rootView;
    this.ivAttachment = ivAttachment;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching only sets the root's layout params. Attaching
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_document_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentAttachmentBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is only a hint, so a null argument is caught here rather than
    // failing at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is some other view type, for example a view
    // taken from a different layout.
    ShapeableImageView ivAttachment = (ShapeableImageView) rootView;
    return new ItemDocumentAttachmentBinding((ShapeableImageView) rootView, ivAttachment);
  }
}
