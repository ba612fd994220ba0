/*
 * Two instances, FIRST and SECOND, of a memberless class, distinguishable only by reference
 * identity.
 */
package com.mitevel.mitevel.ViewModels.profile;

public final class ProfileStatusLoading extends ProfileStatusBase {
    public static final ProfileStatusLoading FIRST = new ProfileStatusLoading();
    public static final ProfileStatusLoading SECOND = new ProfileStatusLoading();
}
