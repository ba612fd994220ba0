/*
 * Single-method contract an injection component implements to fill the
 * SimilarQuestionsStandAloneFragment's members.
 */
package com.mitevel.mitevel.Fragments.AAQ;

public interface SimilarQuestionsStandAloneFragment_GeneratedInjector {
  void injectSimilarQuestionsStandAloneFragment(
      SimilarQuestionsStandAloneFragment similarQuestionsStandAloneFragment);
}
