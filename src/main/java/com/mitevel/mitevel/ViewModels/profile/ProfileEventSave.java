/*
 * Three distinct instances, FIRST, SECOND and THIRD, of one memberless class; with no equals
 * override, only reference identity tells them apart.
 */
package com.mitevel.mitevel.ViewModels.profile;

public final class ProfileEventSave extends ProfileEventBase {
    public static final ProfileEventSave FIRST = new ProfileEventSave();
    public static final ProfileEventSave SECOND = new ProfileEventSave();
    public static final ProfileEventSave THIRD = new ProfileEventSave();
}
