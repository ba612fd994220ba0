/*
 * Hilt component hook that performs field injection into an AICASuggestionsActivity.
 */
package com.mitevel.mitevel.Activities;

public interface AICASuggestionsActivity_GeneratedInjector {
  void injectAICASuggestionsActivity(AICASuggestionsActivity aICASuggestionsActivity);
}
