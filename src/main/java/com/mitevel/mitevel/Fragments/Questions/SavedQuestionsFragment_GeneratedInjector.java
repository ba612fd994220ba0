/*
 * Declares one method that receives a SavedQuestionsFragment so an injector can populate it.
 */
package com.mitevel.mitevel.Fragments.Questions;

public interface SavedQuestionsFragment_GeneratedInjector {
  void injectSavedQuestionsFragment(SavedQuestionsFragment savedQuestionsFragment);
}
