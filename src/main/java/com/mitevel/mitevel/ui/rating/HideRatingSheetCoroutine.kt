@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.rating

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun HideRatingSheetCoroutine(ratingBottomSheetState: SheetState) {

    // Being suspend, this must run inside a coroutine; it calls hide where the show and expand
    // functions call show.
    ratingBottomSheetState.hide()
}
