/*
 * Builds a zero-argument action with two behaviours, chosen by which constructor built it. Both
 * constructors fill the same Any?-typed fields with different objects, and invoke casts them back
 * according to the mode. Mode 0 launches a coroutine that raises the processing flag and then
 * passes the crop state, the route's preserveWidthRatio, the context and an ActivityLambda to
 * deliverCroppedFile. Mode 1 compares the pending school and suggestion with the current ones and
 * copies them into the SearchViewModel only if either differs. Either way, it then launches the
 * sheet effect.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.mitevel.mitevel.Activities.ActivityLambda
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import com.mitevel.mitevel.ui.Components.camera.CropScreenState
import com.mitevel.mitevel.ui.Components.camera.deliverCroppedFile
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.search.ShowModalSheetOnSearchEffect
import com.mitevel.falcon.autocomplete.CourseSuggestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import selection.SelectableItem

internal class HomeActionLambda : () -> Unit {
    // 0: crop the image and hand the result on; otherwise: apply the pending search filters and show the sheet
    private val mode: Int
    /**
     * Holds the image-processing flag in mode 0 and the current school in mode 1.
     */
    private val queryState: MutableState<Any?>
    /**
     * Holds the CropScreenState in mode 0 and the current suggestion state in mode 1.
     */
    private val stateOrCropState: Any?
    private val routeOrSearch: Any?
    private val scope: CoroutineScope
    /**
     * Holds the Context in mode 0 and the pending school state in mode 1.
     */
    private val stateG: Any?
    private val callback: Any?
    private val viewModel: Any?

    constructor(
        coroutineScope: CoroutineScope,
        cropScreenState: CropScreenState,
        cropImageRoute: CropImageRoute,
        context: Context,
        imageProcessingState: MutableState<Any?>,
        onImageCroppedCallback: (String) -> Unit,
        viewModel: HomeViewModel,
    ) {
        // Each argument goes into the slot that invoke's mode-0 branch casts it back from. If an
        // argument moves to another field, that cast throws ClassCastException.
        mode = 0
        scope = coroutineScope
        stateOrCropState = cropScreenState
        routeOrSearch = cropImageRoute
        stateG = context
        queryState = imageProcessingState
        callback = onImageCroppedCallback
        this.viewModel = viewModel
    }

    constructor(
        currentSchool: MutableState<Any?>,
        currentSuggestion: MutableState<Any?>,
        searchViewModel: SearchViewModel,
        coroutineScope: CoroutineScope,
        pendingSchool: MutableState<Any?>,
        pendingSuggestion: MutableState<Any?>,
        sheetState: SheetState,
    ) {
        // In this mode the callback and viewModel fields hold a MutableState and a SheetState, so
        // their names do not describe their contents.
        mode = 1
        queryState = currentSchool
        stateOrCropState = currentSuggestion
        routeOrSearch = searchViewModel
        scope = coroutineScope
        stateG = pendingSchool
        callback = pendingSuggestion
        viewModel = sheetState
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                val cropState = stateOrCropState as CropScreenState
                val processingState = queryState
                val imageVM = viewModel as HomeViewModel
                val route = routeOrSearch as CropImageRoute
                val ctx = stateG as Context
                val onImageCropped = callback as (String) -> Unit
                scope.launch {
                    processingState.value = true
                    deliverCroppedFile(
                        cropState,
                        route.preserveWidthRatio,
                        ctx,
                        10.0f,
                        ActivityLambda(onImageCropped, imageVM, processingState, 9),
                    )
                }
            }

            else -> {
                val pendingSchool = stateG as MutableState<SelectableItem?>
                val currentSchool = queryState
                // The check uses equals on the stored values, so a null pending school and a null
                // current school count as matching.
                val schoolResolved = pendingSchool.value == currentSchool.value
                val pendingSuggestion = callback as MutableState<CourseSuggestion?>
                val currentFilter = stateOrCropState as MutableState<*>
                val suggestionResolved = pendingSuggestion.value == currentFilter.value

                // The view model is written and a search is submitted only when at least one
                // pending value differs from its current value. For example, pending school A with
                // current A and both suggestions null skips this block.
                if (!schoolResolved || !suggestionResolved) {
                    val schoolValue = pendingSchool.value
                    val svm = routeOrSearch as SearchViewModel
                    // A null pending school sets the query text to "" and the selection to null.
                    svm.autocompleteQueryState.value = schoolValue?.name ?: ""
                    svm.selectedSchoolState.value = schoolValue

                    val suggestionValue = pendingSuggestion.value
                    svm.filterQueryState.value = suggestionValue?.deptAndNumber ?: ""
                    svm.selectedSuggestionState.value = suggestionValue
                    // All four search states are written before submitSearch is called.
                    svm.submitSearch("Text")
                }

                val sheetState = viewModel as SheetState
                // The sheet effect is launched whether or not a search was submitted.
                scope.launch { ShowModalSheetOnSearchEffect(sheetState) }
            }
        }
    }
}
