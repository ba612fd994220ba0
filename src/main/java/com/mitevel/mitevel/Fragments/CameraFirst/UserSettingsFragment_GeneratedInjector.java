/*
 * Declares the method a component implements to inject members into a UserSettingsFragment.
 */
package com.mitevel.mitevel.Fragments.CameraFirst;

public interface UserSettingsFragment_GeneratedInjector {
  void injectUserSettingsFragment(UserSettingsFragment userSettingsFragment);
}
