/*
 * Gives the CreationExtras for building a view model: those from extrasProducer when it yields
 * any, else the hosting activity's default extras, which requires the fragment to be attached.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class DefaultCreationExtrasProvider(private val fragment: QALandingFragment) : Lambda<CreationExtras>(0), () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()

        return extras?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
