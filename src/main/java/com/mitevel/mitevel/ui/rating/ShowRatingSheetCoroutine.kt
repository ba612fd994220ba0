/*
 * Suspends until the rating sheet's show animation finishes, with the same body as
 * ExpandRatingSheetCoroutine.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.rating

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun ShowRatingSheetCoroutine(ratingBottomSheetState: SheetState) {

    ratingBottomSheetState.show()
}
