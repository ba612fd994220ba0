/*
 * Gives typed access to the secondary_white_rounded_button_navy_blue_border layout, whose root
 * card holds one required button. inflate creates the view tree and hands it to bind, which is
 * also the entry point for a view inflated elsewhere. bind fails fast with the first absent ID
 * instead of returning a binding with gaps.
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

public final class SecondaryWhiteRoundedButtonNavyBlueBorderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button askTutorsButton;

  @NonNull
  public final CardView documentActionCard;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private SecondaryWhiteRoundedButtonNavyBlueBorderBinding(@NonNull CardView rootView,
      @NonNull Button askTutorsButton, @NonNull CardView documentActionCard) {
    this.rootView = rootView;
    this.askTutorsButton = askTutorsButton;
    this.documentActionCard = documentActionCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryWhiteRoundedButtonNavyBlueBorderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryWhiteRoundedButtonNavyBlueBorderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.secondary_white_rounded_button_navy_blue_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryWhiteRoundedButtonNavyBlueBorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ask_tutors_button;
      Button askTutorsButton = ViewBindings.findChildViewById(rootView, id);
      if (askTutorsButton == null) {
        break missingId;
      }

      // The root doubles as documentActionCard. If the layout root were not a CardView, this cast
      // would throw ClassCastException before any binding is made.
      CardView documentActionCard = (CardView) rootView;

      return new SecondaryWhiteRoundedButtonNavyBlueBorderBinding((CardView) rootView,
          askTutorsButton, documentActionCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
