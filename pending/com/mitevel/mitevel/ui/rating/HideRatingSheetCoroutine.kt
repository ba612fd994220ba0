package com.mitevel.mitevel.ui.rating

import androidx.compose.material3.SheetState

suspend fun HideRatingSheetCoroutine(ratingBottomSheetState: SheetState) {

    // Being suspend, this must run inside a coroutine; it calls c where the show and expand
    // functions call f.
    ratingBottomSheetState.c()
}
