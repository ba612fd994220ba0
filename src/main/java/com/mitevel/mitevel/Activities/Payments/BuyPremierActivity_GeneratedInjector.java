/*
 * Hilt entry point installed in the activity component; injectBuyPremierActivity supplies a
 * BuyPremierActivity's injected dependencies from that component.
 */
package com.mitevel.mitevel.Activities.Payments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BuyPremierActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BuyPremierActivity_GeneratedInjector {
  void injectBuyPremierActivity(BuyPremierActivity buyPremierActivity);
}
