/*
 * Empty abstract base that ProfileEventSave extends; it declares no members.
 */
package com.mitevel.mitevel.ViewModels.profile;

public abstract class ProfileEventBase {
}
