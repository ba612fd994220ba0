/*
 * Binds the bottomsheet_attachment layout's ConstraintLayout root to typed fields for three
 * children: a close IconTextView, a ZoomableImageView for the attachment and an error text view.
 * Instances come from either inflate overload or from bind on an existing root. bind finds all
 * three children before construction and reports the first missing one by resource name.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.ZoomableImageView;
import com.joanzapata.iconify.widget.IconTextView;

public final class BottomsheetAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  /**
   * The app's own ZoomableImageView type is used here, so iv_attachment in the layout must be that
   * class. Otherwise the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ZoomableImageView ivAttachment;

  @NonNull
  public final AppCompatTextView tvError;

  private BottomsheetAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvClose, @NonNull ZoomableImageView ivAttachment,
      @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.ivAttachment = ivAttachment;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the root is attached by hand below when
    // requested. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null, so with itv_close and tv_error both
    // absent only itv_close is reported.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.iv_attachment;
      ZoomableImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, even when every child lookup succeeded.
      return new BottomsheetAttachmentBinding((ConstraintLayout) rootView, itvClose, ivAttachment,
          tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
