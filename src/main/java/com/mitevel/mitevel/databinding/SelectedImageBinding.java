/*
 * Binds the selected_image layout, a frame whose children are an image view plus clear and edit
 * icon views. bind finds the three children by ID in a fixed order and builds the binding only
 * when all are present. Otherwise it throws with the name of the first one absent.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class SelectedImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The icon views use the Iconify library's IconTextView type, and this class only stores the
   * references.
   */
  @NonNull
  public final IconTextView clearIcon;

  @NonNull
  public final IconTextView editIcon;

  @NonNull
  public final ImageView selectedImage;

  private SelectedImageBinding(@NonNull FrameLayout rootView, @NonNull IconTextView clearIcon,
      @NonNull IconTextView editIcon, @NonNull ImageView selectedImage) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.editIcon = editIcon;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attachment optional, while parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.selected_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Order is clear_icon, edit_icon, selected_image. With clear_icon present and edit_icon
    // absent, id holds R.id.edit_icon when the block is left.
    missingId: {
      id = R.id.clear_icon;
      IconTextView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      IconTextView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new SelectedImageBinding((FrameLayout) rootView, clearIcon, editIcon, selectedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
