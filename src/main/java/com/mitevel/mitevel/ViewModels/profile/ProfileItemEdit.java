/*
 * Two memberless instances, FIRST and SECOND, told apart only by reference identity.
 */
package com.mitevel.mitevel.ViewModels.profile;

public final class ProfileItemEdit extends ProfileItemBase {
    public static final ProfileItemEdit FIRST = new ProfileItemEdit();
    public static final ProfileItemEdit SECOND = new ProfileItemEdit();
}
