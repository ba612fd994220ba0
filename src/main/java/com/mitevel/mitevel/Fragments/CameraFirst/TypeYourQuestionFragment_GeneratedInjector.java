/*
 * Single-method contract an injection component implements to fill TypeYourQuestionFragment's
 * members.
 */
package com.mitevel.mitevel.Fragments.CameraFirst;

public interface TypeYourQuestionFragment_GeneratedInjector {
  void injectTypeYourQuestionFragment(TypeYourQuestionFragment typeYourQuestionFragment);
}
