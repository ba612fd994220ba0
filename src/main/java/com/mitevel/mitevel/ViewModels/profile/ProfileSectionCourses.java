/*
 * Exposes one shared INSTANCE of a memberless ProfileSectionBase subclass.
 */
package com.mitevel.mitevel.ViewModels.profile;

public final class ProfileSectionCourses extends ProfileSectionBase {
    public static final ProfileSectionCourses INSTANCE = new ProfileSectionCourses();
}
