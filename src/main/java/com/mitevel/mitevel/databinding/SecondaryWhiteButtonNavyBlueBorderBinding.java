/*
 * Binds the secondary_white_button_navy_blue_border layout to typed fields, so callers reach its
 * button and card without searching the view tree. Both inflate overloads end in bind, which
 * checks the single required child, casts the root and builds the instance. Code that already has
 * the inflated view calls bind directly.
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

public final class SecondaryWhiteButtonNavyBlueBorderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button askTutorsButton;

  /**
   * Same object as rootView, because bind takes it from the root cast and not from a lookup.
   */
  @NonNull
  public final CardView documentActionCard;

  private SecondaryWhiteButtonNavyBlueBorderBinding(@NonNull CardView rootView,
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
  public static SecondaryWhiteButtonNavyBlueBorderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryWhiteButtonNavyBlueBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then attaching through addView lets parent supply layout parameters while
    // attaching stays optional. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.secondary_white_button_navy_blue_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryWhiteButtonNavyBlueBorderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ask_tutors_button;
      Button askTutorsButton = ViewBindings.findChildViewById(rootView, id);
      if (askTutorsButton == null) {
        break missingId;
      }

      CardView documentActionCard = (CardView) rootView;

      return new SecondaryWhiteButtonNavyBlueBorderBinding((CardView) rootView, askTutorsButton,
          documentActionCard);
    }
    // If ask_tutors_button is absent, id still holds its value, and the message ends with a name
    // such as com.mitevel.mitevel:id/ask_tutors_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
