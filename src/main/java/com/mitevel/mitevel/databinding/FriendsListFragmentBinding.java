/*
 * Binds the friends_list_fragment layout. inflate builds the tree and can attach it to a parent.
 * bind then finds the three required children by id, in order, and hands them with the root to the
 * private constructor. The first id not found is reported by name through a NullPointerException.
 * The root must be a LinearLayout, because bind casts it.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class FriendsListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView friendsList;

  @NonNull
  public final FrameLayout loadingFriends;

  @NonNull
  public final TextView phoneContactsCount;

  private FriendsListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView friendsList, @NonNull FrameLayout loadingFriends,
      @NonNull TextView phoneContactsCount) {
    this.rootView = rootView;
    this.friendsList = friendsList;
    this.loadingFriends = loadingFriends;
    this.phoneContactsCount = phoneContactsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams. Attaching happens below, so it
    // depends on attachToParent alone, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.friends_list_fragment, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsListFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookup order decides which missing view is reported. If both friends_list and
      // loading_friends are absent, the error names friends_list.
      id = R.id.friends_list;
      ListView friendsList = ViewBindings.findChildViewById(rootView, id);
      if (friendsList == null) {
        break missingId;
      }

      id = R.id.loading_friends;
      FrameLayout loadingFriends = ViewBindings.findChildViewById(rootView, id);
      if (loadingFriends == null) {
        break missingId;
      }

      id = R.id.phone_contacts_count;
      TextView phoneContactsCount = ViewBindings.findChildViewById(rootView, id);
      if (phoneContactsCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new FriendsListFragmentBinding((LinearLayout) rootView, friendsList, loadingFriends,
          phoneContactsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
