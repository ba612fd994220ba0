/*
 * Binds the privacy-policy bottom sheet layout, rooted in a ConstraintLayout, and exposes its
 * title and description text views plus a nested binding for an included button layout. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves the children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find.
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

public final class BottomsheetDialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included layout's own binding rather than the raw view, so callers reach the
   * button's children through this object.
   */
  @NonNull
  public final MitevelPrimaryBlueButtonBinding button;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicyDescription;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicyTitle;

  private BottomsheetDialogPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MitevelPrimaryBlueButtonBinding button,
      @NonNull AppCompatTextView tvPrivacyPolicyDescription,
      @NonNull AppCompatTextView tvPrivacyPolicyTitle) {
    this.rootView = rootView;
    this.button = button;
    this.tvPrivacyPolicyDescription = tvPrivacyPolicyDescription;
    this.tvPrivacyPolicyTitle = tvPrivacyPolicyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only through the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before every lookup lets the code after the labeled block report exactly which
      // view was missing.
      id = R.id.button;
      // The lookup searches the descendants of rootView and returns null when no view carries the
      // id.
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // The view found under the button id is the included layout's root; its own binding's bind
      // wraps it before the text views are checked.
      MitevelPrimaryBlueButtonBinding binding_button = MitevelPrimaryBlueButtonBinding.bind(button);

      id = R.id.tv_privacy_policy_description;
      AppCompatTextView tvPrivacyPolicyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyDescription == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_title;
      AppCompatTextView tvPrivacyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new BottomsheetDialogPrivacyPolicyBinding((ConstraintLayout) rootView, binding_button,
          tvPrivacyPolicyDescription, tvPrivacyPolicyTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing title yields
    // a message ending in id/tv_privacy_policy_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
