/*
 * Single shared INSTANCE of a memberless subclass of ProfileTabBase.
 */
package com.mitevel.mitevel.ViewModels.profile;

public final class ProfileTabOverview extends ProfileTabBase {
    public static final ProfileTabOverview INSTANCE = new ProfileTabOverview();
}
