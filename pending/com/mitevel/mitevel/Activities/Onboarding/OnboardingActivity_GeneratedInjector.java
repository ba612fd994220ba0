/*
 * Declares one method that receives an OnboardingActivity to inject into.
 */
package com.mitevel.mitevel.Activities.Onboarding;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
