/*
 * Single-method contract an injection component implements to fill AskQuestionPictureFragment's
 * members.
 */
package com.mitevel.mitevel.Fragments.AAQ;

public interface AskQuestionPictureFragment_GeneratedInjector {
  void injectAskQuestionPictureFragment(AskQuestionPictureFragment askQuestionPictureFragment);
}
