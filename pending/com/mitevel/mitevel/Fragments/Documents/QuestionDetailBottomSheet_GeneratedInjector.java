package com.mitevel.mitevel.Fragments.Documents;

/**
 * Injection entry point for QuestionDetailBottomSheet; the implementing component fills its
 * injected members.
 */
public interface QuestionDetailBottomSheet_GeneratedInjector {
  void injectQuestionDetailBottomSheet(QuestionDetailBottomSheet questionDetailBottomSheet);
}
