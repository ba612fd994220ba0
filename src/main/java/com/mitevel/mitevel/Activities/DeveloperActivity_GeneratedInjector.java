/*
 * Hilt component hook that performs field injection into a DeveloperActivity.
 */
package com.mitevel.mitevel.Activities;

public interface DeveloperActivity_GeneratedInjector {
  void injectDeveloperActivity(DeveloperActivity developerActivity);
}
