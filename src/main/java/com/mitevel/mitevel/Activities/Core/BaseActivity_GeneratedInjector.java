/*
 * Hilt component hook that performs field injection into a BaseActivity.
 */
package com.mitevel.mitevel.Activities.Core;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
