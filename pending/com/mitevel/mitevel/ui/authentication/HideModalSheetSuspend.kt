package com.mitevel.mitevel.ui.authentication

import androidx.compose.material3.D2_2

import kotlinx.coroutines.C_2

class HideModalSheetSuspend(
    private val modalBottomSheetState: D2_2
) : suspend (C_2) -> Unit {
    override suspend fun invoke(scope: C_2) {
        // The scope argument is ignored; only the sheet state's c() runs.
        modalBottomSheetState.c()
    }
}
