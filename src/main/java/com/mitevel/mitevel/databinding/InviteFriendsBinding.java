/*
 * Binds the invite_friends layout. inflate builds the tree and can attach it to a parent. bind
 * checks five required children by id, in order, before building the binding. The LinearLayout
 * root is stored twice: as the private root returned by getRoot and as the public field parent, so
 * both refer to one view. A child that is not found stops the lookups, and its resource name is
 * reported through a NullPointerException.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.CHTabLayout;
import com.joanzapata.iconify.widget.IconTextView;

public final class InviteFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView clearContactSearch;

  @NonNull
  public final EditText contactSearchInput;

  @NonNull
  public final IconTextView contactsSearchIcon;

  @NonNull
  public final CHTabLayout inviteFriendsTabs;

  @NonNull
  public final ViewPager inviteFriendsViewpager;

  /**
   * Same object as rootView. It is the layout's own root, not the container that inflate may add
   * the root to.
   */
  @NonNull
  public final LinearLayout parent;

  private InviteFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView clearContactSearch, @NonNull EditText contactSearchInput,
      @NonNull IconTextView contactsSearchIcon, @NonNull CHTabLayout inviteFriendsTabs,
      @NonNull ViewPager inviteFriendsViewpager, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.clearContactSearch = clearContactSearch;
    this.contactSearchInput = contactSearchInput;
    this.contactsSearchIcon = contactsSearchIcon;
    this.inviteFriendsTabs = inviteFriendsTabs;
    this.inviteFriendsViewpager = inviteFriendsViewpager;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate parameter parent is the container argument and has nothing to do with the parent
    // field. It is given to the inflater only so LayoutParams can be built.
    View root = inflater.inflate(R.layout.invite_friends, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.clear_contact_search;
      IconTextView clearContactSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearContactSearch == null) {
        break missingId;
      }

      id = R.id.contact_search_input;
      EditText contactSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchInput == null) {
        break missingId;
      }

      id = R.id.contacts_search_icon;
      IconTextView contactsSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactsSearchIcon == null) {
        break missingId;
      }

      id = R.id.invite_friends_tabs;
      // The view with this id must be a CHTabLayout, because the returned view is used as one.
      CHTabLayout inviteFriendsTabs = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsTabs == null) {
        break missingId;
      }

      id = R.id.invite_friends_viewpager;
      ViewPager inviteFriendsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsViewpager == null) {
        break missingId;
      }

      // No lookup is needed here. parent is the root itself, so it cannot be missing, and the cast
      // fails only if the root is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      return new InviteFriendsBinding((LinearLayout) rootView, clearContactSearch,
          contactSearchInput, contactsSearchIcon, inviteFriendsTabs, inviteFriendsViewpager,
          parent);
    }
    // Reached only after a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
