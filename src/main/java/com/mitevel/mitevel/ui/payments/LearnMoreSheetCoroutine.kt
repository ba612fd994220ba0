@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.payments

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class LearnMoreSheetCoroutine(
    private val learnMoreBottomSheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The given scope is never used. Only the sheet state's show() is called.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        learnMoreBottomSheetState.show()
    }
}
