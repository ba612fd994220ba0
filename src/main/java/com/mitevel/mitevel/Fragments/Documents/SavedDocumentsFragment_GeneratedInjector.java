/*
 * Single-method contract an injection component implements to fill SavedDocumentsFragment's
 * members.
 */
package com.mitevel.mitevel.Fragments.Documents;

public interface SavedDocumentsFragment_GeneratedInjector {
  void injectSavedDocumentsFragment(SavedDocumentsFragment savedDocumentsFragment);
}
