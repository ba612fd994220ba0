/*
 * Fills FriendsListFragment's bound view fields and string fields from an inflated view tree, and
 * clears the view fields again on unbind. The constructor looks up each view by id and fails if
 * one is missing or has the wrong type, and reads both strings from the view's context resources.
 * unbind clears only the three view fields, so the strings keep their values.
 */
package com.mitevel.mitevel.Fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class FriendsListFragment_ViewBinding implements Unbinder {
  private FriendsListFragment target;

  public FriendsListFragment_ViewBinding(FriendsListFragment target, View source) {
    this.target = target;

    target.countView = Utils.findRequiredViewAsType(source, R.id.phone_contacts_count, "field 'countView'", TextView.class);
    target.friendsList = Utils.findRequiredViewAsType(source, R.id.friends_list, "field 'friendsList'", ListView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading_friends, "field 'loading'");

    Context context = source.getContext();
    Resources res = context.getResources();
    target.byEmail = res.getString(R.string.invite_by_email);
    target.showingContacts = res.getString(R.string.showing_contacts);
  }

  @Override
  public void unbind() {
    FriendsListFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countView = null;
    target.friendsList = null;
    target.loading = null;
  }
}
