/*
 * Single-method contract an injection component implements to fill this SearchFragment's members.
 */
package com.mitevel.mitevel.Fragments.CameraFirst;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
