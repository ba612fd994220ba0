/*
 * Single static INSTANCE of a memberless subclass of ProfileSectionBase.
 */
package com.mitevel.mitevel.ViewModels.profile;

public final class ProfileSectionReviews extends ProfileSectionBase {
    public static final ProfileSectionReviews INSTANCE = new ProfileSectionReviews();
}
