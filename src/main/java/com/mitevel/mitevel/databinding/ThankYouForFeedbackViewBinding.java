/*
 * Binds the thank_you_for_feedback_view layout: a FrameLayout root holding an image, a close icon,
 * heading and subheading texts, and two included button layouts. bind walks the children in a
 * fixed order and turns each included button root into its own nested binding. It builds the
 * holder only after all six lookups succeed. inflate reaches the same path after creating the
 * tree, optionally adding it to a parent first.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class ThankYouForFeedbackViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView checkCircle;

  @NonNull
  public final IconTextView closeDialogIcon;

  @NonNull
  public final TextView heading;

  /**
   * Holds the binding object built from the included primary button's root, not the root View
   * itself.
   */
  @NonNull
  public final PrimaryMagentaButtonBinding primaryButtonLayout;

  @NonNull
  public final SecondaryWhiteButtonBinding secondaryButtonLayout;

  @NonNull
  public final TextView subHeading;

  /**
   * Refers to the same object as rootView; see bind, where it is obtained by casting the root
   * rather than by a child lookup.
   */
  @NonNull
  public final FrameLayout thankYouForFeedbackLayout;

  private ThankYouForFeedbackViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView checkCircle, @NonNull IconTextView closeDialogIcon,
      @NonNull TextView heading, @NonNull PrimaryMagentaButtonBinding primaryButtonLayout,
      @NonNull SecondaryWhiteButtonBinding secondaryButtonLayout, @NonNull TextView subHeading,
      @NonNull FrameLayout thankYouForFeedbackLayout) {
    this.rootView = rootView;
    this.checkCircle = checkCircle;
    this.closeDialogIcon = closeDialogIcon;
    this.heading = heading;
    this.primaryButtonLayout = primaryButtonLayout;
    this.secondaryButtonLayout = secondaryButtonLayout;
    this.subHeading = subHeading;
    this.thankYouForFeedbackLayout = thankYouForFeedbackLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankYouForFeedbackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouForFeedbackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.thank_you_for_feedback_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouForFeedbackViewBinding bind(@NonNull View rootView) {
    // Look up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.check_circle;
      AppCompatImageView checkCircle = ViewBindings.findChildViewById(rootView, id);
      if (checkCircle == null) {
        break missingId;
      }

      id = R.id.close_dialog_icon;
      IconTextView closeDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIcon == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // The included button is located by its id as a plain View and null-checked here, so the
      // nested bind below is only ever given a non-null root.
      id = R.id.primary_button_layout;
      View primaryButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonLayout == null) {
        break missingId;
      }
      // Any exception thrown from the nested bind leaves this method directly, before the
      // remaining lookups run.
      PrimaryMagentaButtonBinding binding_primaryButtonLayout = PrimaryMagentaButtonBinding.bind(primaryButtonLayout);

      id = R.id.secondary_button_layout;
      View secondaryButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonLayout == null) {
        break missingId;
      }
      SecondaryWhiteButtonBinding binding_secondaryButtonLayout = SecondaryWhiteButtonBinding.bind(secondaryButtonLayout);

      id = R.id.sub_heading;
      TextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      // No lookup is done for this field: it is the root itself, cast to FrameLayout, so it is the
      // same object passed as rootView just below.
      FrameLayout thankYouForFeedbackLayout = (FrameLayout) rootView;

      return new ThankYouForFeedbackViewBinding((FrameLayout) rootView, checkCircle, closeDialogIcon,
          heading, binding_primaryButtonLayout, binding_secondaryButtonLayout, subHeading,
          thankYouForFeedbackLayout);
    }
    // At this point id holds the last id assigned before the break. With checkCircle,
    // closeDialogIcon and heading found but the primary button missing, it equals
    // R.id.primary_button_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
