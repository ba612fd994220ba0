/*
 * Binds the item_reason layout, a ConstraintLayout root with an EditText met_details and a
 * RadioButton rb_reason. inflate creates the views and delegates to bind. bind finds both views
 * below the root and returns them with the root, or throws naming the first one it could not find.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ItemReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText metDetails;

  @NonNull
  public final RadioButton rbReason;

  private ItemReasonBinding(@NonNull ConstraintLayout rootView, @NonNull EditText metDetails,
      @NonNull RadioButton rbReason) {
    this.rootView = rootView;
    this.metDetails = metDetails;
    this.rbReason = rbReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only sets the root's layout params. A true attachToParent then
    // adds the root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReasonBinding bind(@NonNull View rootView) {
    int id;
    // met_details is searched before rb_reason, so if both are absent, met_details is the ID named
    // in the exception.
    missingId: {
      id = R.id.met_details;
      EditText metDetails = ViewBindings.findChildViewById(rootView, id);
      if (metDetails == null) {
        break missingId;
      }

      id = R.id.rb_reason;
      RadioButton rbReason = ViewBindings.findChildViewById(rootView, id);
      if (rbReason == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException once both lookups succeed.
      return new ItemReasonBinding((ConstraintLayout) rootView, metDetails, rbReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
