/*
 * Declares the activity-component entry point through which Hilt injects dependencies into a given
 * SMSVerificationActivity instance.
 */
package com.mitevel.mitevel.Activities.QA;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SMSVerificationActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SMSVerificationActivity_GeneratedInjector {
  void injectSMSVerificationActivity(SMSVerificationActivity smsVerificationActivity);
}
