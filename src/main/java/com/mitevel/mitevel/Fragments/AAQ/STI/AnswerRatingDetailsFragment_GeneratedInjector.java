/*
 * Single-method contract an injection component implements to fill AnswerRatingDetailsFragment's
 * members.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI;

public interface AnswerRatingDetailsFragment_GeneratedInjector {
  void injectAnswerRatingDetailsFragment(AnswerRatingDetailsFragment answerRatingDetailsFragment);
}
