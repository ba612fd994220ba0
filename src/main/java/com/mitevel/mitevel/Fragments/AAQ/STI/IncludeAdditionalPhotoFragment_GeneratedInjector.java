/*
 * Single-method contract an injection component implements to fill the
 * IncludeAdditionalPhotoFragment's members.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI;

public interface IncludeAdditionalPhotoFragment_GeneratedInjector {
  void injectIncludeAdditionalPhotoFragment(
      IncludeAdditionalPhotoFragment includeAdditionalPhotoFragment);
}
