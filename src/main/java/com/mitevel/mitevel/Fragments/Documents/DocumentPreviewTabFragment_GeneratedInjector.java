/*
 * Interface the Hilt component implements to inject a DocumentPreviewTabFragment's members.
 */
package com.mitevel.mitevel.Fragments.Documents;

public interface DocumentPreviewTabFragment_GeneratedInjector {
  void injectDocumentPreviewTabFragment(DocumentPreviewTabFragment documentPreviewTabFragment);
}
