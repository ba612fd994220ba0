/*
 * Declares the single method through which a DocumentActivity instance receives its injected
 * dependencies.
 */
package com.mitevel.mitevel.Activities.Documents;

public interface DocumentActivity_GeneratedInjector {
  void injectDocumentActivity(DocumentActivity documentActivity);
}
