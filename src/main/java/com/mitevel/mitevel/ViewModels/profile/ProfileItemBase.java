/*
 * Empty abstract base extended by ProfileItemDelete and ProfileItemEdit; it declares nothing.
 */
package com.mitevel.mitevel.ViewModels.profile;

public abstract class ProfileItemBase {
}
