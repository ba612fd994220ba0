/*
 * Empty abstract base for the Overview, Saved and Uploads tab singletons.
 */
package com.mitevel.mitevel.ViewModels.profile;

public abstract class ProfileTabBase {
}
