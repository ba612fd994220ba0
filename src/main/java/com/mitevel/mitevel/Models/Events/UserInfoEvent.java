/*
 * Pairs a screen name with a UserInfo object. The constructor follows the getters but sets both
 * fields once.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.Models.UserInfo;

public class UserInfoEvent {
    private String screen;
    private UserInfo userInfo;

    public String getScreen() {
        return screen;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public UserInfoEvent(String screen, UserInfo userInfo) {
        this.screen = screen;
        this.userInfo = userInfo;
    }
}
