/*
 * Immutable contact entry holding a name, phone number and email.
 */
package com.mitevel.mitevel.Models;

public class Friend implements Comparable<Friend>{
    private String friendName;
    private String phoneNumber;
    private String email;

    public Friend(String friendName, String phoneNumber, String email) {
        this.friendName = friendName;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public int compareTo(Friend o) {
        // Sorts case-sensitively by name using String.compareTo; a null name on either side
        // throws.
        return this.friendName.compareTo(o.friendName);
    }
}
