/*
 * Supplies view model creation extras on demand, taking them from extrasProducer when it is set
 * and otherwise from the activity's defaults read at call time.
 */
package com.mitevel.mitevel.Activities.Onboarding

import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(private val activity: LoginSignUpActivity) : () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
