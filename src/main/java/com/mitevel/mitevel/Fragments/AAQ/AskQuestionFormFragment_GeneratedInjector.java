/*
 * Single-method contract an injection component implements to fill AskQuestionFormFragment's
 * members.
 */
package com.mitevel.mitevel.Fragments.AAQ;

public interface AskQuestionFormFragment_GeneratedInjector {
  void injectAskQuestionFormFragment(AskQuestionFormFragment askQuestionFormFragment);
}
