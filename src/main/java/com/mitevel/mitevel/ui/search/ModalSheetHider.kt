package com.mitevel.mitevel.ui.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ModalSheetHider(private val modalBottomSheetState: SheetState) {

    /**
     * Suspends until the sheet has finished hiding, so call it from a coroutine.
     */
    suspend operator fun invoke() {
        modalBottomSheetState.hide()
    }

    /** Hides the sheet in a coroutine launched in [scope] (for Java callers). */
    fun hideIn(scope: CoroutineScope): Job = scope.launch { invoke() }

}
