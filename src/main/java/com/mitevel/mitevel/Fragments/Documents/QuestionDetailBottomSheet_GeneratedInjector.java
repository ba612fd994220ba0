package com.mitevel.mitevel.Fragments.Documents;

/**
 * Injection entry point for DocumentQuestionFragment (the question detail sheet); the implementing component fills its
 * injected members.
 */
public interface QuestionDetailBottomSheet_GeneratedInjector {
  void injectQuestionDetailBottomSheet(DocumentQuestionFragment documentQuestionFragment);
}
