/*
 * Binds one SheetState into a coroutine body that shows the sheet; the file-wide opt-in covers the
 * experimental Material 3 sheet API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.Components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Coroutine body that opens the modal bottom sheet.
internal class AicaAnswerCardViewKtAicaAnswerCardMetadata1111(
    private val modalBottomSheetState: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // show() suspends, so the coroutine waits while the sheet animates open.
        modalBottomSheetState.show()
    }
}
