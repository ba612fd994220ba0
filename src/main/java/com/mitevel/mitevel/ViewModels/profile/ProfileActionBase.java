/*
 * Empty abstract base that ProfileActionLogout extends; it declares no members.
 */
package com.mitevel.mitevel.ViewModels.profile;

public abstract class ProfileActionBase {
}
