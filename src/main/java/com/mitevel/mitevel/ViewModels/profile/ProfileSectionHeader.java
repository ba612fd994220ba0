/*
 * One memberless ProfileSectionBase subclass, reached only through its static INSTANCE.
 */
package com.mitevel.mitevel.ViewModels.profile;

public final class ProfileSectionHeader extends ProfileSectionBase {
    public static final ProfileSectionHeader INSTANCE = new ProfileSectionHeader();
}
