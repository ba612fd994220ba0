/*
 * Exposes one shared INSTANCE of a memberless ProfileTabBase subclass.
 */
package com.mitevel.mitevel.ViewModels.profile;

public final class ProfileTabSaved extends ProfileTabBase {
    public static final ProfileTabSaved INSTANCE = new ProfileTabSaved();
}
