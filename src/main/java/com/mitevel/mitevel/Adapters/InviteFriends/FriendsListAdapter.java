/*
 * Supplies the rows of one invite tab's contact list, choosing between FriendManager's email and
 * phone contacts by comparing its type string with localized strings. Each row's view holder shows
 * one friend and both reflects and toggles that friend's place in the selection set shared through
 * InviteFriendsTabsAdapter, so a tick survives scrolling and refiltering. Search text reaches
 * updateContentWithPrefix, which swaps in a prefix-matched list, updates the count label and
 * redraws.
 */
package com.mitevel.mitevel.Adapters.InviteFriends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Friend;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.InviteFriends.ContactsUtils;
import com.mitevel.mitevel.Utils.InviteFriends.FriendManager;
import com.rey.material.widget.CheckBox;

import java.util.List;

public class FriendsListAdapter extends BaseAdapter {
    private Context context;
    private List<Friend> friends;
    /**
     * Compared against the invite_by_email and invite_by_text strings to decide which contact list
     * and which contact field are used.
     */
    private String type;

    /**
     * Label outside the list that shows how many contacts are listed after each search.
     */
    private TextView contactsCount;

    public FriendsListAdapter(Context context, String type, TextView contactsCount) {
        this.context = context;
        this.type = type;
        this.contactsCount = contactsCount;

        // Any type other than the email string falls back to phone friends.
        if (type.equals(context.getString(R.string.invite_by_email))) {
            friends = FriendManager.getInstance().getEmailFriends();
        } else {
            friends = FriendManager.getInstance().getPhoneFriends();
        }
    }

    /**
     * Replaces the list with FriendManager's prefix match for this tab's type; a type equal to
     * neither string keeps the current list. The count label is then formatted with the new size
     * (for example 3 for three matches), and notifyDataSetChanged redraws the rows.
     */
    public void updateContentWithPrefix(String prefix) {
        if (type.equals(context.getString(R.string.invite_by_text))) {
            friends = FriendManager.getInstance().matchPhonePrefix(prefix);
        } else if (type.equals(context.getString(R.string.invite_by_email))) {
            friends = FriendManager.getInstance().matchEmailPrefix(prefix);
        }

        contactsCount.setText(String.format(context.getString(R.string.showing_contacts), getCount()));
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Friend getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list is refiltered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder friendViewHolder;

        // A holder is inflated and bound only for a new row; a recycled row carries its holder in
        // its tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.contact_cell, parent, false);
            friendViewHolder = new FriendViewHolder(convertView);
            convertView.setTag(friendViewHolder);
        } else {
            friendViewHolder = (FriendViewHolder) convertView.getTag();
        }

        // Rebinding on every call is needed because a recycled row may have shown another friend.
        friendViewHolder.setFriend(friends.get(position), type);

        return convertView;
    }

    public static class FriendViewHolder {

        @BindView(R.id.friend_name) public TextView friendName;
        @BindView(R.id.contact_field) public TextView contactField;
        @BindView(R.id.invite_checkbox) public CheckBox checkBox;

        /**
         * The friend currently shown, set by setFriend and read on click.
         */
        private Friend friend;

        public FriendViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        public void setFriend(Friend friend, String type) {
            this.friend = friend;

            // The tick comes from the shared selection rather than from the row view, so a
            // recycled row shows the right state.
            checkBox.setCheckedImmediately(InviteFriendsTabsAdapter.friendIsSelected(friend));
            if (type.equals(MyApplication.getAppContext().getString(R.string.invite_by_email))) {
                contactField.setText(friend.getEmail());
            } else {
                // Phone rows show the number as formatted by ContactsUtils rather than the raw
                // value.
                contactField.setText(ContactsUtils.humanizePhoneNumber(friend.getPhoneNumber()));
            }
            friendName.setText(friend.getFriendName());
        }

        @OnClick({R.id.friend_cell, R.id.invite_checkbox})
        public void friendClicked() {
            // Toggles this friend in the shared selection and updates the checkbox to match, so
            // the invite action and other rows see the change.
            if (InviteFriendsTabsAdapter.friendIsSelected(friend)) {
                checkBox.setChecked(false);
                InviteFriendsTabsAdapter.removeFriend(friend);
            } else {
                InviteFriendsTabsAdapter.addFriend(friend);
                checkBox.setChecked(true);
            }
        }
    }

}
