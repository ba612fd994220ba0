/*
 * Gives typed access to the mitevel_primary_blue_button layout: a CardView root wrapping one
 * Button. inflate builds the tree. bind exposes the card twice, as root and as
 * mitevelPrimaryBlueButtonLayout, plus the button found by ID.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;

public final class MitevelPrimaryBlueButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mitevelPrimaryBlueButtonLayout;

  @NonNull
  public final Button primaryBlueButton;

  private MitevelPrimaryBlueButtonBinding(@NonNull CardView rootView,
      @NonNull CardView mitevelPrimaryBlueButtonLayout, @NonNull Button primaryBlueButton) {
    this.rootView = rootView;
    this.mitevelPrimaryBlueButtonLayout = mitevelPrimaryBlueButtonLayout;
    this.primaryBlueButton = primaryBlueButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MitevelPrimaryBlueButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MitevelPrimaryBlueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mitevel_primary_blue_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MitevelPrimaryBlueButtonBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a root that is not a CardView fails with
    // ClassCastException before any lookup and sets no id.
    CardView mitevelPrimaryBlueButtonLayout = (CardView) rootView;

    int id;
    // With a single lookup, a break always leaves id at R.id.primary_blue_button. The only
    // missing-view message this method can throw therefore names primary_blue_button.
    missingId: {
      id = R.id.primary_blue_button;
      Button primaryBlueButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryBlueButton == null) {
        break missingId;
      }

      return new MitevelPrimaryBlueButtonBinding((CardView) rootView,
          mitevelPrimaryBlueButtonLayout, primaryBlueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
