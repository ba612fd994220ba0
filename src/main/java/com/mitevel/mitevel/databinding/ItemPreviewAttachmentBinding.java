/*
 * Binds the item_preview_attachment layout. Its ConstraintLayout root also serves as the
 * attachment container and holds two images and a name text. inflate builds the tree and calls
 * bind. bind takes the container from the root itself, then looks up iv_attachment,
 * iv_locked_attachment and tv_attachment_name below it, in that order. It returns a binding with
 * the root, the container and the three children, or throws naming the first missing ID.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ItemPreviewAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind sets both from the one root view.
   */
  @NonNull
  public final ConstraintLayout clAttachmentContainer;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final ImageView ivLockedAttachment;

  @NonNull
  public final TextView tvAttachmentName;

  private ItemPreviewAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAttachmentContainer, @NonNull ImageView ivAttachment,
      @NonNull ImageView ivLockedAttachment, @NonNull TextView tvAttachmentName) {
    this.rootView = rootView;
    this.clAttachmentContainer = clAttachmentContainer;
    this.ivAttachment = ivAttachment;
    this.ivLockedAttachment = ivLockedAttachment;
    this.tvAttachmentName = tvAttachmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only sets the root's layout params. The root is attached in the
    // next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preview_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root, which findChildViewById does not search, so it is taken by a
      // cast. This cast runs before any lookup, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clAttachmentContainer = (ConstraintLayout) rootView;

      // The three children are searched in this order, and the first one absent is the ID named in
      // the exception.
      id = R.id.iv_attachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.iv_locked_attachment;
      ImageView ivLockedAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivLockedAttachment == null) {
        break missingId;
      }

      id = R.id.tv_attachment_name;
      TextView tvAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      return new ItemPreviewAttachmentBinding((ConstraintLayout) rootView, clAttachmentContainer,
          ivAttachment, ivLockedAttachment, tvAttachmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
