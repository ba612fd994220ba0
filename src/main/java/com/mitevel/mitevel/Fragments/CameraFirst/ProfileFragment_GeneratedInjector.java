/*
 * Single-method contract an injection component implements to fill this ProfileFragment's members.
 */
package com.mitevel.mitevel.Fragments.CameraFirst;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
