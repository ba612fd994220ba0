/*
 * One memberless ProfileTabBase subclass, reached only through its static INSTANCE.
 */
package com.mitevel.mitevel.ViewModels.profile;

public final class ProfileTabUploads extends ProfileTabBase {
    public static final ProfileTabUploads INSTANCE = new ProfileTabUploads();
}
