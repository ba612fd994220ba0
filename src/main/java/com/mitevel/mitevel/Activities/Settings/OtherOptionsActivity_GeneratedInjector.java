/*
 * Declares the one method that injects dependencies into an OtherOptionsActivity.
 */
package com.mitevel.mitevel.Activities.Settings;

public interface OtherOptionsActivity_GeneratedInjector {
  void injectOtherOptionsActivity(OtherOptionsActivity otherOptionsActivity);
}
