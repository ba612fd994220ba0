/*
 * Declares no members; it is used only as a type.
 */
package com.mitevel.mitevel.Activities.Onboarding;

public interface OnboardingCallback
{
}
