/*
 * Declares the Hilt activity-component entry point whose injectLoginSignUpActivity method fills a
 * LoginSignUpActivity's injected members.
 */
package com.mitevel.mitevel.Activities.Onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LoginSignUpActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginSignUpActivity_GeneratedInjector {
  void injectLoginSignUpActivity(LoginSignUpActivity loginSignUpActivity);
}
