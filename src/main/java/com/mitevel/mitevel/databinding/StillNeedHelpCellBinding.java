/*
 * Binds the still_need_help_cell layout, whose root is a LinearLayout holding one required button,
 * askButton, of type com.rey.material.widget.Button. Both inflate methods finish in bind, which
 * finds the button by id and throws a NullPointerException naming the id if it is absent.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;

public final class StillNeedHelpCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button askButton;

  private StillNeedHelpCellBinding(@NonNull LinearLayout rootView, @NonNull Button askButton) {
    this.rootView = rootView;
    this.askButton = askButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StillNeedHelpCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StillNeedHelpCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater returns the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.still_need_help_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StillNeedHelpCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ask_button;
      Button askButton = ViewBindings.findChildViewById(rootView, id);
      if (askButton == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout; by this point the button lookup has
      // already succeeded.
      return new StillNeedHelpCellBinding((LinearLayout) rootView, askButton);
    }
    // Only one id is checked, so any message from here names ask_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
