/*
 * Wraps contact_cell, a row showing a friend name and a contact field with an invite checkbox.
 * bind finds the required children by ID and reuses the root itself as friendCell. It throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.CheckBox;

public final class ContactCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactField;

  /**
   * This points to the same LinearLayout as rootView. It is filled by casting the root, not by a
   * lookup.
   */
  @NonNull
  public final LinearLayout friendCell;

  @NonNull
  public final TextView friendName;

  /**
   * This is the rey material CheckBox, not the platform one, so the view under invite_checkbox
   * must be of that class.
   */
  @NonNull
  public final CheckBox inviteCheckbox;

  private ContactCellBinding(@NonNull LinearLayout rootView, @NonNull TextView contactField,
      @NonNull LinearLayout friendCell, @NonNull TextView friendName,
      @NonNull CheckBox inviteCheckbox) {
    this.rootView = rootView;
    this.contactField = contactField;
    this.friendCell = friendCell;
    this.friendName = friendName;
    this.inviteCheckbox = inviteCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_field;
      TextView contactField = ViewBindings.findChildViewById(rootView, id);
      if (contactField == null) {
        break missingId;
      }

      // The cast runs only after contact_field is found. A missing contact_field is therefore
      // reported before a wrong root type would throw ClassCastException.
      LinearLayout friendCell = (LinearLayout) rootView;

      id = R.id.friend_name;
      TextView friendName = ViewBindings.findChildViewById(rootView, id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.invite_checkbox;
      CheckBox inviteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (inviteCheckbox == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as friendCell, through two casts of
      // the same view.
      return new ContactCellBinding((LinearLayout) rootView, contactField, friendCell, friendName,
          inviteCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
