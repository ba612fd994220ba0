/*
 * Gives typed access to the views of the upload dialog template: a GIF image, an icon text
 * description and a title inside a LinearLayout root. The inflate methods create the view tree and
 * pass its root to bind. Bind finds the three children by id and creates an instance only when all
 * are present, otherwise it throws a NullPointerException naming the first missing id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

import pl.droidsonroids.gif.GifImageView;

public final class UploadDialogTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView chImageContainer;

  @NonNull
  public final IconTextView chUploadDescription;

  @NonNull
  public final TextView chUploadTitle;

  private UploadDialogTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView chImageContainer, @NonNull IconTextView chUploadDescription,
      @NonNull TextView chUploadTitle) {
    this.rootView = rootView;
    this.chImageContainer = chImageContainer;
    this.chUploadDescription = chUploadDescription;
    this.chUploadTitle = chUploadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadDialogTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached with no parent, which leaves the caller to place the root, for
    // example in a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadDialogTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the template root that bind expects.
    View root = inflater.inflate(R.layout.upload_dialog_template, parent, false);
    // This needs a non-null parent, since a true flag calls addView on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadDialogTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, with id set before each one. If the image and the
      // description are both absent, the message names ch_image_container.
      id = R.id.ch_image_container;
      GifImageView chImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (chImageContainer == null) {
        break missingId;
      }

      id = R.id.ch_upload_description;
      IconTextView chUploadDescription = ViewBindings.findChildViewById(rootView, id);
      if (chUploadDescription == null) {
        break missingId;
      }

      id = R.id.ch_upload_title;
      TextView chUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (chUploadTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new UploadDialogTemplateBinding((LinearLayout) rootView, chImageContainer,
          chUploadDescription, chUploadTitle);
    }
    // The id holds the value last assigned before the break, which names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
