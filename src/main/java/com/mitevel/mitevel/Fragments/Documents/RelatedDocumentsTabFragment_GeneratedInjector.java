/*
 * Single-method contract an injection component implements to fill RelatedDocumentsTabFragment's
 * members.
 */
package com.mitevel.mitevel.Fragments.Documents;

public interface RelatedDocumentsTabFragment_GeneratedInjector {
  void injectRelatedDocumentsTabFragment(RelatedDocumentsTabFragment relatedDocumentsTabFragment);
}
