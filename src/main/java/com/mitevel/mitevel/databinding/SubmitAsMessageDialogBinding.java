/*
 * Binds the submit_as_message_dialog layout: three TextViews (cancelButton, description, title)
 * and an included layout exposed as a SecondaryWhiteButtonBinding. bind finds each view by id in
 * order. For the included layout it finds the view under continue_as_message_button and hands it
 * to SecondaryWhiteButtonBinding.bind, so the nested binding's own checks run inside this call.
 * The first id that is not found stops the method with a NullPointerException naming it.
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

public final class SubmitAsMessageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * Holds the nested binding built from the view with id continue_as_message_button; reach that
   * layout's children through this field.
   */
  @NonNull
  public final SecondaryWhiteButtonBinding continueAsMessageButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private SubmitAsMessageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton,
      @NonNull SecondaryWhiteButtonBinding continueAsMessageButton, @NonNull TextView description,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueAsMessageButton = continueAsMessageButton;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitAsMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitAsMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.submit_as_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitAsMessageDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continue_as_message_button;
      View continueAsMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (continueAsMessageButton == null) {
        break missingId;
      }
      // This runs before description and title are checked, so if the nested bind throws, that
      // exception leaves this method directly and a missing description or title is not reported.
      SecondaryWhiteButtonBinding binding_continueAsMessageButton = SecondaryWhiteButtonBinding.bind(continueAsMessageButton);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SubmitAsMessageDialogBinding((ConstraintLayout) rootView, cancelButton,
          binding_continueAsMessageButton, description, title);
    }
    // Names one of cancel_button, continue_as_message_button, description or title, whichever
    // failed first in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
