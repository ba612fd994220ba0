/*
 * Holds one shared INSTANCE of a memberless ProfileItemBase subclass.
 */
package com.mitevel.mitevel.ViewModels.profile;

public final class ProfileItemDelete extends ProfileItemBase {
    public static final ProfileItemDelete INSTANCE = new ProfileItemDelete();
}
