/*
 * Single shared INSTANCE of a memberless subclass of ProfileSectionBase.
 */
package com.mitevel.mitevel.ViewModels.profile;

public final class ProfileSectionBio extends ProfileSectionBase {
    public static final ProfileSectionBio INSTANCE = new ProfileSectionBio();
}
