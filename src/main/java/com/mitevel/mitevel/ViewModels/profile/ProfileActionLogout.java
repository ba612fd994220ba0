/*
 * Single shared INSTANCE of a memberless subclass of ProfileActionBase.
 */
package com.mitevel.mitevel.ViewModels.profile;

public final class ProfileActionLogout extends ProfileActionBase {
    public static final ProfileActionLogout INSTANCE = new ProfileActionLogout();
}
