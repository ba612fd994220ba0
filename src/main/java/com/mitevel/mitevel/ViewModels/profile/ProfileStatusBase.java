/*
 * Empty abstract base that ProfileStatusLoading extends; it declares no members.
 */
package com.mitevel.mitevel.ViewModels.profile;

public abstract class ProfileStatusBase {
}
