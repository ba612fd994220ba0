/*
 * Declares one method that receives a NewDocumentPreviewActivity to inject into.
 */
package com.mitevel.mitevel.Activities.Documents;

public interface NewDocumentPreviewActivity_GeneratedInjector {
  void injectNewDocumentPreviewActivity(
      NewDocumentPreviewActivity newDocumentPreviewActivity);
}
