/*
 * Binds the bottomsheet_dialog_ai_announcement layout's ConstraintLayout root to typed fields for
 * an image, three text views and a button. The button field holds a nested
 * MitevelPrimaryBlueButtonBinding built from the view under R.id.button, not a view. Instances
 * come from either inflate overload or from bind on an existing root. bind finds all children
 * before construction, and the first missing ID raises a NullPointerException with that resource
 * name.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class BottomsheetDialogAiAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view. It is created by passing the view found under
   * R.id.button to MitevelPrimaryBlueButtonBinding.bind.
   */
  @NonNull
  public final MitevelPrimaryBlueButtonBinding button;

  @NonNull
  public final AppCompatImageView ivAnnouncement;

  @NonNull
  public final AppCompatTextView tvAiAnnouncementDescription;

  @NonNull
  public final AppCompatTextView tvAiAnnouncementTitle;

  @NonNull
  public final AppCompatTextView tvSecondaryButton;

  private BottomsheetDialogAiAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MitevelPrimaryBlueButtonBinding button,
      @NonNull AppCompatImageView ivAnnouncement,
      @NonNull AppCompatTextView tvAiAnnouncementDescription,
      @NonNull AppCompatTextView tvAiAnnouncementTitle,
      @NonNull AppCompatTextView tvSecondaryButton) {
    this.rootView = rootView;
    this.button = button;
    this.ivAnnouncement = ivAnnouncement;
    this.tvAiAnnouncementDescription = tvAiAnnouncementDescription;
    this.tvAiAnnouncementTitle = tvAiAnnouncementTitle;
    this.tvSecondaryButton = tvSecondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDialogAiAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDialogAiAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, and attaching is done by hand below. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_dialog_ai_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDialogAiAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      // Found as a plain View, because it is only handed to the nested binding's bind and never
      // stored directly.
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // The nested binding is built as soon as button is found, before the remaining lookups run.
      // If a later view is missing, this binding is dropped and only that later ID is reported.
      MitevelPrimaryBlueButtonBinding buttonBinding = MitevelPrimaryBlueButtonBinding.bind(button);

      id = R.id.iv_announcement;
      AppCompatImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_ai_announcement_description;
      AppCompatTextView tvAiAnnouncementDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAnnouncementDescription == null) {
        break missingId;
      }

      id = R.id.tv_ai_announcement_title;
      AppCompatTextView tvAiAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.tv_secondary_button;
      AppCompatTextView tvSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryButton == null) {
        break missingId;
      }

      // The nested binding goes into the button field in place of a view. The root must be a
      // ConstraintLayout or this cast throws.
      return new BottomsheetDialogAiAnnouncementBinding((ConstraintLayout) rootView, buttonBinding,
          ivAnnouncement, tvAiAnnouncementDescription, tvAiAnnouncementTitle, tvSecondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
