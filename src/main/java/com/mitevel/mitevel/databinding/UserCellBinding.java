/*
 * Binds the user_cell layout: inflate creates the tree from R.layout.user_cell, and bind resolves
 * a CardView and two TextViews beneath the ConstraintLayout root, keeping them in public final
 * fields next to the root returned by getRoot(). A missing view aborts binding with a
 * NullPointerException naming its id, so a built instance has all three.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class UserCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView userCellCardView;

  @NonNull
  public final TextView userCellText;

  @NonNull
  public final TextView userCellTime;

  private UserCellBinding(@NonNull ConstraintLayout rootView, @NonNull CardView userCellCardView,
      @NonNull TextView userCellText, @NonNull TextView userCellTime) {
    this.rootView = rootView;
    this.userCellCardView = userCellCardView;
    this.userCellText = userCellText;
    this.userCellTime = userCellTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the returned value the layout's root while still using
    // parent for layout parameters; attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCellBinding bind(@NonNull View rootView) {
    int id;
    // Example: if user_cell_card_view is found but user_cell_text is not, the break leaves id at
    // R.id.user_cell_text, user_cell_time is never looked up, and the message names
    // user_cell_text.
    missingId: {
      id = R.id.user_cell_card_view;
      CardView userCellCardView = ViewBindings.findChildViewById(rootView, id);
      if (userCellCardView == null) {
        break missingId;
      }

      id = R.id.user_cell_text;
      TextView userCellText = ViewBindings.findChildViewById(rootView, id);
      if (userCellText == null) {
        break missingId;
      }

      id = R.id.user_cell_time;
      TextView userCellTime = ViewBindings.findChildViewById(rootView, id);
      if (userCellTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type gives
      // ClassCastException here.
      return new UserCellBinding((ConstraintLayout) rootView, userCellCardView, userCellText,
          userCellTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
