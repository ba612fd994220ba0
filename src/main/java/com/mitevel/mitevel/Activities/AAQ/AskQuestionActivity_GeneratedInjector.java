/*
 * Hilt component hook that performs field injection into an AskQuestionActivity.
 */
package com.mitevel.mitevel.Activities.AAQ;

public interface AskQuestionActivity_GeneratedInjector {
  void injectAskQuestionActivity(AskQuestionActivity askQuestionActivity);
}
