/*
 * Supplies the activity's default ViewModelProvider.Factory as a zero-argument function that reads
 * it on each call.
 */
package com.mitevel.mitevel.Activities.AICAExperience

import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(
  private val activity: AICAExperienceActivity
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
