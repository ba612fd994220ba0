/*
 * Provides a two-argument callback for two flows, chosen by constructor. Mode 0 takes a picked
 * image Uri and its ImageSource, launches ShowCameraSheetJob, and navigates to CropImageRoute with
 * the Uri string, the current camera rotation and whether the source is PHOTO. Mode 1 takes
 * feedback options and a comment, sends a Like or Dislike ContentRating through SearchService,
 * launches HideRatingSheetCoroutine and turns on loading.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import android.net.Uri
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.mitevel.mitevel.ui.common.ImageSource
import com.mitevel.mitevel.ui.rating.HideRatingSheetCoroutine
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.falcon.search.ContentRating
import com.mitevel.falcon.search.SearchService
import com.mitevel.falcon.search.ContentRatingValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FeedbackOrImageHandler : (Any?, Any?) -> Unit {
    /**
     * Holds a HomeNavigator in mode 0 and a SearchViewModel in mode 1.
     */
    private val target: Any?
    private val scope: CoroutineScope
    /**
     * Holds the camera rotation as a MutableIntState in mode 0 and the like flag as a
     * MutableState<Boolean> in mode 1.
     */
    private val ratingState: Any?
    // 0: open the crop screen for a picked image; otherwise: submit answer feedback
    private val mode: Int
    /**
     * Holds the camera sheet in mode 0 and the feedback sheet in mode 1.
     */
    private val sheetState: SheetState

    constructor(
        coroutineScope: CoroutineScope,
        navigationHandler: HomeNavigator,
        sheetVisibilityState: SheetState,
        selectedCameraRotation: MutableIntState,
    ) {
        mode = 0
        scope = coroutineScope
        target = navigationHandler
        sheetState = sheetVisibilityState
        ratingState = selectedCameraRotation
    }

    constructor(
        viewModel: SearchViewModel,
        coroutineScope: CoroutineScope,
        modalSheetState: MutableState<Boolean>,
        feedbackSheetVisibilityState: SheetState,
    ) {
        mode = 1
        target = viewModel
        scope = coroutineScope
        ratingState = modalSheetState
        sheetState = feedbackSheetVisibilityState
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val result = p1 as Uri
                val imageSource = p2 as ImageSource
                val sheetState = sheetState
                scope.launch { ShowCameraSheetJob(sheetState) }
                val cameraRotation = (ratingState as MutableIntState).intValue
                // Only ImageSource.PHOTO yields true; any other source yields false.
                val flag = imageSource == ImageSource.PHOTO
                val navigator = target as HomeNavigator
                val uri = result.toString()
                navigator.navigateTo(
                    CropImageRoute(
                        uri,
                        cameraRotation,
                        flag,
                    ),
                )
            }

            else -> {
                @Suppress("UNCHECKED_CAST") val feedbackOptions = p1 as List<String>
                val comment = p2 as String
                val searchViewModel = target as SearchViewModel
                val feedbackState = ratingState as MutableState<*>
                // true maps to Like and false to Dislike; a value that is not a Boolean makes the
                // cast throw.
                val contentRating =
                    if (feedbackState.value as Boolean) ContentRatingValue.Like
                    else ContentRatingValue.Dislike
                // rateAnswerCard is called directly in invoke, not inside the launched coroutine.
                SearchService.rateAnswerCard(ContentRating(contentRating, feedbackOptions, comment))
                scope.launch { HideRatingSheetCoroutine(sheetState) }
                // launch returns at once, so loading is turned on without waiting for the sheet to
                // hide.
                searchViewModel.setLoading(true)
            }
        }
    }
}
