/*
 * Single-method contract an injection component implements to fill IncludeAdditionalInfoFragment's
 * members.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI;

public interface IncludeAdditionalInfoFragment_GeneratedInjector {
  void injectIncludeAdditionalInfoFragment(
      IncludeAdditionalInfoFragment includeAdditionalInfoFragment);
}
