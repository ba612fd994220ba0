/*
 * Binds R.layout.secondary_white_button, a CardView root holding a Button. bind looks up only the
 * button by id. It then exposes the root twice, as rootView and as secondaryButtonCardView, which
 * are the same object.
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

public final class SecondaryWhiteButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final CardView secondaryButtonCardView;

  /**
   * Private, so only bind creates instances, after the button lookup has succeeded.
   */
  private SecondaryWhiteButtonBinding(@NonNull CardView rootView, @NonNull Button secondaryButton,
      @NonNull CardView secondaryButtonCardView) {
    this.rootView = rootView;
    this.secondaryButton = secondaryButton;
    this.secondaryButtonCardView = secondaryButtonCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryWhiteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryWhiteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the CardView root is returned and is added to parent by hand only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.secondary_white_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryWhiteButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only secondary_button is searched, so it is the only id that can reach the error path
      // below.
      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, because this view is the root itself. A root that is not
      // a CardView throws ClassCastException here.
      CardView secondaryButtonCardView = (CardView) rootView;

      return new SecondaryWhiteButtonBinding((CardView) rootView, secondaryButton,
          secondaryButtonCardView);
    }
    // Runs only when the button is missing. It reports the button's resource name in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
