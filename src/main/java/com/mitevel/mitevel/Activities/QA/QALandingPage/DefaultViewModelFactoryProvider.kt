/*
 * Returns the activity's default ViewModelProvider.Factory, read again on each invoke.
 */
package com.mitevel.mitevel.Activities.QA.QALandingPage

import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: NewQAFullViewActivity) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
