/*
 * Hands out NewQAFullViewActivity's default ViewModelProvider.Factory, read again on each invoke,
 * for view models requested from the Tags package.
 */
package com.mitevel.mitevel.Activities.Tags

import androidx.lifecycle.ViewModelProvider
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity

class DefaultViewModelFactoryProvider(private val activity: NewQAFullViewActivity) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
