/*
 * Wraps camera_access_needed_layout, exposing its message text and the included settings button
 * under a ConstraintLayout root. bind checks the two required children in order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class CameraAccessNeededLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout cameraAccessNeededParent;

  @NonNull
  public final TextView cameraAccessNeededText;

  @NonNull
  public final PrimaryMagentaButtonBinding goToSettingsButton;

  private CameraAccessNeededLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraAccessNeededParent,
      @NonNull TextView cameraAccessNeededText, @NonNull PrimaryMagentaButtonBinding goToSettingsButton) {
    this.rootView = rootView;
    this.cameraAccessNeededParent = cameraAccessNeededParent;
    this.cameraAccessNeededText = cameraAccessNeededText;
    this.goToSettingsButton = goToSettingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraAccessNeededLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraAccessNeededLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. Attaching, if asked for, is done in the next
    // step, before binding.
    View root = inflater.inflate(R.layout.camera_access_needed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraAccessNeededLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // before any ID is checked.
      ConstraintLayout cameraAccessNeededParent = (ConstraintLayout) rootView;

      id = R.id.camera_access_needed_text;
      TextView cameraAccessNeededText = ViewBindings.findChildViewById(rootView, id);
      if (cameraAccessNeededText == null) {
        break missingId;
      }

      id = R.id.go_to_settings_button;
      View goToSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsButton == null) {
        break missingId;
      }
      // The lookup above returns the include's root view, which the button's own binding class
      // then wraps and checks.
      PrimaryMagentaButtonBinding goToSettingsButtonBinding = PrimaryMagentaButtonBinding.bind(goToSettingsButton);

      return new CameraAccessNeededLayoutBinding((ConstraintLayout) rootView,
          cameraAccessNeededParent, cameraAccessNeededText, goToSettingsButtonBinding);
    }
    // id still holds the last ID assigned before the break, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
