/*
 * Holds the ProfileViewModel class name as the string for the lazy class key, plus a static field
 * typed as ProfileViewModel.
 */
package com.mitevel.mitevel.ViewModels.profile;

public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mitevel.mitevel.ViewModels.profile.ProfileViewModel";

  static ProfileViewModel keepFieldType;
}
