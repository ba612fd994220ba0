/*
 * Empty abstract base for the Bio, Courses, Header and Reviews singletons.
 */
package com.mitevel.mitevel.ViewModels.profile;

public abstract class ProfileSectionBase {
}
