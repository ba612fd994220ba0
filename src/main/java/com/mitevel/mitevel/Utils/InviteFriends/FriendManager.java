/*
 * Keeps one shared cache of email contacts and one of phone contacts, each loaded from
 * ContactsUtils on its first request and then sorted. The prefix methods filter these cached lists
 * by the start of each friend's name, ignoring case. They read the fields directly, so the
 * matching getter must have run before them, or the loop meets a null list.
 */
package com.mitevel.mitevel.Utils.InviteFriends;

import com.mitevel.mitevel.Models.Friend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendManager {

    private List<Friend> emailFriends;
    private List<Friend> phoneFriends;

    private static FriendManager instance;

    public static FriendManager getInstance() {
        if (instance == null)
            instance = new FriendManager();

        return instance;
    }

    private FriendManager() {
    }

    public List<Friend> getEmailFriends() {
        if (emailFriends == null){
            emailFriends = ContactsUtils.getEmailFriends();
            // Sorting uses Friend's natural ordering; later calls return this same list object
            // without loading again.
            Collections.sort(emailFriends);
        }
        return emailFriends;
    }

    public List<Friend> getPhoneFriends() {
        if (phoneFriends == null){
            phoneFriends = ContactsUtils.getPhoneFriends();
            Collections.sort(phoneFriends);
        }
        return phoneFriends;
    }

    public List<Friend> matchEmailPrefix(String prefix){
        // An empty prefix returns the cached list object itself, so changes a caller makes to it
        // change the cache.
        if(prefix.isEmpty())
            return emailFriends;

        List<Friend> results = new ArrayList<>();
        // Both sides are lowercased, so the prefix "An" matches "anna" and "Andrew" but not
        // "Joan"; results keep the sorted order.
        String lowerCaseQuery = prefix.toLowerCase();

        for(Friend friend : emailFriends){
            String name = friend.getFriendName().toLowerCase();
            if(name.startsWith(lowerCaseQuery))
                results.add(friend);
        }
        return results;
    }

    public List<Friend> matchPhonePrefix(String prefix){
        // Same rules as matchEmailPrefix, applied to the phone cache.
        if(prefix.isEmpty())
            return phoneFriends;

        List<Friend> results = new ArrayList<>();
        String lowerCaseQuery = prefix.toLowerCase();

        for(Friend friend : phoneFriends){
            String name = friend.getFriendName().toLowerCase();
            if(name.startsWith(lowerCaseQuery))
                results.add(friend);
        }
        return results;
    }
}
