/*
 * Single-method contract an injection component implements to fill LockedDocumentTabFragment's
 * members.
 */
package com.mitevel.mitevel.Fragments.Documents;

public interface LockedDocumentTabFragment_GeneratedInjector {
  void injectLockedDocumentTabFragment(LockedDocumentTabFragment lockedDocumentTabFragment);
}
