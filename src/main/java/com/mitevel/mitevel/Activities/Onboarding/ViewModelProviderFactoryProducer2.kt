/*
 * Returns the activity's default ViewModelProvider.Factory on each call, the same body as
 * ViewModelProviderFactoryProducer, so either fits where a factory producer is expected.
 */
package com.mitevel.mitevel.Activities.Onboarding

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ViewModelProviderFactoryProducer2(
  private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
