/*
 * Gives BaseActivity's LazyViewModel its creation extras: non-null extras from extrasProducer win,
 * otherwise the activity's defaultViewModelCreationExtras are read at each invoke.
 */
package com.mitevel.mitevel.Activities.Core

import androidx.lifecycle.viewmodel.CreationExtras

class BaseCreationExtrasProducer(private val activity: BaseActivity) : Function0<CreationExtras> {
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
