/*
 * Binds the question_attachment_cell layout: a ConstraintLayout root with a name TextView, a
 * thumbnail ImageView, a CardView and an Iconify IconTextView. inflate produces the root view and
 * hands it to bind. bind resolves the four children by ID and constructs the binding only when all
 * are present. Otherwise it throws a NullPointerException naming the first absent ID in lookup
 * order.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class QuestionAttachmentCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final ImageView attachmentThumbnail;

  @NonNull
  public final IconTextView paperClip;

  /**
   * Looked up by its own ID, separately from attachmentThumbnail. bind does not check how the two
   * views are nested.
   */
  @NonNull
  public final CardView thumbnailParent;

  private QuestionAttachmentCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachmentName, @NonNull ImageView attachmentThumbnail,
      @NonNull IconTextView paperClip, @NonNull CardView thumbnailParent) {
    this.rootView = rootView;
    this.attachmentName = attachmentName;
    this.attachmentThumbnail = attachmentThumbnail;
    this.paperClip = paperClip;
    this.thumbnailParent = thumbnailParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAttachmentCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAttachmentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Adding the view is left to the check
    // below, so the view handed to bind is the cell's own root.
    View root = inflater.inflate(R.layout.question_attachment_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAttachmentCellBinding bind(@NonNull View rootView) {
    // The ID of a missing view is recorded so it can be named in the exception.
    int id;
    // Lookups run attachment_name, attachment_thumbnail, paper_clip, thumbnail_parent. The first
    // null breaks out with id set to that entry, and the constructor is skipped.
    missingId: {
      id = R.id.attachment_name;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.attachment_thumbnail;
      ImageView attachmentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (attachmentThumbnail == null) {
        break missingId;
      }

      id = R.id.paper_clip;
      IconTextView paperClip = ViewBindings.findChildViewById(rootView, id);
      if (paperClip == null) {
        break missingId;
      }

      id = R.id.thumbnail_parent;
      CardView thumbnailParent = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailParent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout, even
      // when all four children were found.
      return new QuestionAttachmentCellBinding((ConstraintLayout) rootView, attachmentName,
          attachmentThumbnail, paperClip, thumbnailParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
