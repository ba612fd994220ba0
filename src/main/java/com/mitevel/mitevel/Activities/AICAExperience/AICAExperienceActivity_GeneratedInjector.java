/*
 * Hilt component hook that performs field injection into an AICAExperienceActivity.
 */
package com.mitevel.mitevel.Activities.AICAExperience;

public interface AICAExperienceActivity_GeneratedInjector {
  void injectAICAExperienceActivity(AICAExperienceActivity aICAExperienceActivity);
}
