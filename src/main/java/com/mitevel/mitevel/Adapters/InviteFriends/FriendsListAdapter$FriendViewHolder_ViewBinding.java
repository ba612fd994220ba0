/*
 * Wires a FriendsListAdapter.FriendViewHolder to one contact cell. The name, contact and checkbox
 * fields are filled from the cell, and both the checkbox and the whole cell get debounced click
 * listeners that call the holder's friendClicked. Unbind clears the fields and removes both
 * listeners.
 */
package com.mitevel.mitevel.Adapters.InviteFriends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.rey.material.widget.CheckBox;

public class FriendsListAdapter$FriendViewHolder_ViewBinding implements Unbinder {
  private FriendsListAdapter.FriendViewHolder target;

  /**
   * The checkbox and the cell, kept so unbind can remove their click listeners.
   */
  private View view2131362842;

  private View view2131362705;

  public FriendsListAdapter$FriendViewHolder_ViewBinding(final FriendsListAdapter.FriendViewHolder target, View source) {
    this.target = target;

    View view;
    target.friendName = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'friendName'", TextView.class);
    target.contactField = Utils.findRequiredViewAsType(source, R.id.contact_field, "field 'contactField'", TextView.class);
    // The checkbox is itself a click target, so tapping it toggles the selection through the same
    // handler as tapping the row.
    view = Utils.findRequiredView(source, R.id.invite_checkbox, "field 'checkBox' and method 'friendClicked'");
    target.checkBox = Utils.castView(view, R.id.invite_checkbox, "field 'checkBox'", CheckBox.class);
    view2131362842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_cell, "method 'friendClicked'");
    view2131362705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FriendsListAdapter.FriendViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendName = null;
    target.contactField = null;
    target.checkBox = null;

    view2131362842.setOnClickListener(null);
    view2131362842 = null;
    view2131362705.setOnClickListener(null);
    view2131362705 = null;
  }
}
