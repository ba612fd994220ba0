/*
 * Supplies CreationExtras for view models in CameraFirstMainActivity: a producer's extras when a
 * producer is set and returns non-null, and otherwise the activity's
 * defaultViewModelCreationExtras.
 */
package com.mitevel.mitevel.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(activity: CameraFirstMainActivity) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null
    private val activity: ComponentActivity = activity

    /**
     * A null result from the producer also falls back to the activity defaults, so the caller gets
     * a non-null value on every path.
     */
    override fun invoke(): CreationExtras {
        val function0 = extrasProducer
        if (function0 != null) {
            val extras = function0.invoke()
            if (extras == null) {
                return activity.defaultViewModelCreationExtras
            }
            return extras
        }
        return activity.defaultViewModelCreationExtras
    }
}
