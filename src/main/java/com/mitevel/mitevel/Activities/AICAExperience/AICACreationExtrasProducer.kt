/*
 * Produces the CreationExtras for a view model of AICAExperienceActivity: if extrasProducer is set
 * and returns non-null extras, those are used, otherwise the activity's
 * defaultViewModelCreationExtras.
 */
package com.mitevel.mitevel.Activities.AICAExperience

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class AICACreationExtrasProducer(activity: AICAExperienceActivity) : Function0<CreationExtras> {
    /**
     * Only ComponentActivity members are needed.
     */
    private val activity: ComponentActivity = activity
    private val extrasProducer: Function0<CreationExtras?>? = null
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        var extras: CreationExtras? = null
        return if (extrasProducer != null && extrasProducer.invoke().also { extras = it } != null) {
            extras!!
        } else {
            activity.defaultViewModelCreationExtras
        }
    }
}
