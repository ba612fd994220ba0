package com.mitevel.mitevel.Activities

import androidx.lifecycle.viewmodel.CreationExtras

class CameraFirstMainCreationExtras(val activity: CameraFirstMainActivity): () -> CreationExtras {
    // No producer is supplied, so the activity's default extras are used
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * Reads the activity's extras anew on every call; nothing is cached between calls.
     */
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
