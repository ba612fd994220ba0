/*
 * Gives a lazy view model its ViewModelStore from AICAExperienceActivity, so the view model is
 * kept in that activity's store.
 */
package com.mitevel.mitevel.Activities.AICAExperience

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AICAViewModelStoreProducer(activity: AICAExperienceActivity) : Function0<ViewModelStore> {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
