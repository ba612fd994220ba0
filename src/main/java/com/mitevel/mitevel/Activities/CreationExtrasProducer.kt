/*
 * Supplies CreationExtras for a view model of CameraFirstMainActivity: extrasProducer's result
 * when present, else the activity's default extras, so invoke never returns null.
 */
package com.mitevel.mitevel.Activities

import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val viewModelOwner: CameraFirstMainActivity) :
    Function0<CreationExtras?> {
    val extrasProducer: Function0<CreationExtras?>? = null

    @Override
    override operator fun invoke(): CreationExtras {
        val factoryPromise: Function0<CreationExtras?>? = extrasProducer
        return (if (factoryPromise != null) factoryPromise.invoke() else null)
            ?: return viewModelOwner.defaultViewModelCreationExtras
    }
}
