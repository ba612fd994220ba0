/*
 * Declares the activity-component entry point through which Hilt injects the members of an
 * AddCreditCardActivity instance.
 */
package com.mitevel.mitevel.Activities.QA;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AddCreditCardActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddCreditCardActivity_GeneratedInjector {
  void injectAddCreditCardActivity(AddCreditCardActivity addCreditCardActivity);
}
