package com.mitevel.mitevel.ui.rating

import androidx.compose.material3.SheetState

/**
 * Makes the same call as ExpandRatingSheetCoroutine; being suspend, it must run inside a
 * coroutine.
 */
suspend fun ShowRatingSheetCoroutine(ratingBottomSheetState: SheetState) {

    ratingBottomSheetState.f()
}
