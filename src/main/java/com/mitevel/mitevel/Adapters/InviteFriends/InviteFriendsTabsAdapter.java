/*
 * Feeds the invite screen's ViewPager with one FriendsListFragment per tab title and holds the
 * friend selection shared by every list. The titles come from a string array; position 0 gets the
 * text fragment and position 1 the email fragment, each created once and given its title under
 * TYPE_KEY. The selection is a static set, so every adapter instance, every view holder and the
 * activity read and change the same set for as long as the process lives.
 */
package com.mitevel.mitevel.Adapters.InviteFriends;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Fragments.FriendsListFragment;
import com.mitevel.mitevel.Models.Friend;
import com.mitevel.mitevel.R;

import java.util.HashSet;
import java.util.Set;

public class InviteFriendsTabsAdapter extends FragmentStatePagerAdapter {

    /**
     * Argument key under which each fragment receives its tab title.
     */
    public static final String TYPE_KEY = "type";

    /**
     * Static and never replaced, so all callers share one selection; whether a friend counts as
     * already selected depends on Friend's equals and hashCode.
     */
    private static Set<Friend> selected;

    private FriendsListFragment textFragment;
    private FriendsListFragment emailFragment;

    private String[] tabTitles;

    static {
        selected = new HashSet<>();
    }

    public InviteFriendsTabsAdapter(FragmentManager fm) {
        super(fm);
        tabTitles = MyApplication.getAppContext().getResources().getStringArray(R.array.invite_friends_tabs);
    }

    @Override
    public int getCount() {
        // The number of tabs is the number of titles in the invite_friends_tabs array.
        return tabTitles.length;
    }

    public FriendsListFragment getTextFragment() {
        return textFragment;
    }

    public void setTextFragment(FriendsListFragment textFragment) {
        this.textFragment = textFragment;
    }

    public FriendsListFragment getEmailFragment() {
        return emailFragment;
    }

    public void setEmailFragment(FriendsListFragment emailFragment) {
        this.emailFragment = emailFragment;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, tabTitles[position]);

        switch (position) {
            case 0:
                // A fragment is created only on the first request, so later calls, and references
                // restored by the activity, return the same instance.
                if (textFragment == null) {
                    textFragment = new FriendsListFragment();
                    textFragment.setArguments(args);
                }
                return textFragment;


            case 1:
                if (emailFragment == null) {
                    emailFragment = new FriendsListFragment();
                    emailFragment.setArguments(args);
                }
                return emailFragment;

            default:
                return null;
        }
    }

    /**
     * Returns the live set, not a copy; the activity copies it before reading.
     */
    public static Set<Friend> getSelected() {
        return selected;
    }

    /**
     * Sends the search prefix to both tabs' fragments, so both must already exist when this is
     * called.
     */
    public void updateContentWithPrefix(String prefix) {
        textFragment.updateContentWithPrefix(prefix);
        emailFragment.updateContentWithPrefix(prefix);
    }

    public static void addFriend(Friend friend) {
        selected.add(friend);
    }

    public static void removeFriend(Friend friend) {
        selected.remove(friend);
    }

    public static boolean friendIsSelected(Friend friend) {
        return selected.contains(friend);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
