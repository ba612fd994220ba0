package com.mitevel.mitevel.Fragments.Documents

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Resolves creation extras from a supplied producer when one is set,
 * falling back to the host activity's defaults.
 *
 * @property fragment Host fragment providing the activity.
 */
class DocumentActivityExtrasProducer(private val fragment: DocumentQuestionFragment) : Function0<CreationExtras> {

    /**
     * While this is null, requireActivity is always called and throws if the fragment is detached.
     */
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * @return The caller-supplied extras producer's result when provided,
     *   otherwise the host activity's [CreationExtras] default.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
