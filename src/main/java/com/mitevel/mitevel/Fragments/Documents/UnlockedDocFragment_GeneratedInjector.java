/*
 * Single-method contract an injection component implements to fill UnlockedDocFragment's members.
 */
package com.mitevel.mitevel.Fragments.Documents;

public interface UnlockedDocFragment_GeneratedInjector {
  void injectUnlockedDocFragment(UnlockedDocFragment unlockedDocFragment);
}
