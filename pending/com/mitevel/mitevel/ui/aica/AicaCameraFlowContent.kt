/*
 * Draws the AI search screen with the camera flow: a message list, a bottom column with a scroll
 * button, a retry banner and, while search is active, a modal sheet and input bar, plus toasts, a
 * loading banner, a confirm dialog and a camera capture sheet. All of these sit in one Box, and
 * later children paint over earlier ones. The screen's state lives in MutableState objects owned
 * by the caller, and the children read and write them. For example, a capture writes
 * capturedBitmap, which changes the input bar hint and routes the bar's last callback to the
 * confirm dialog.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.aica

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.Components.ScrollToBottomButton
import com.mitevel.mitevel.ui.Components.camera.CameraCaptureSheet
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.google.android.gms.internal.measurement.LoadingBanner
import com.google.android.gms.internal.measurement.RetryBanner
import dialog.ConfirmDialog
import inputbar.AicaInputBar
import inputstate.rememberInputState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheet.AppModalBottomSheet
import toast.TimedToast

/**
 * Stores only references, so each write to a state's value here is seen by the caller and by every
 * other reader of that same state object.
 */
class AicaCameraFlowContent(
    val lazyListState: LazyListState,
    val queryState: MutableState<TextFieldValue>,
    val onSearch: () -> Unit,
    val searchState: SearchViewModel,
    val filtersState: MutableState<Boolean>,
    val scope: CoroutineScope,
    val sessionId: String,
    val onCameraClick: () -> Unit,
    val onGalleryClick: () -> Unit,
    val context: Context,
    val onResult: (String) -> Unit,
    val showError: MutableState<Boolean>,
    val showEmptyState: MutableState<Boolean>,
    val onRetry: () -> Unit,
    val showTooltip: MutableState<Boolean>,
    val onDismiss: () -> Unit,
    val cameraFlowSheetState: SheetState,
    val onSheetClose: () -> Unit,
    val showSpinner: MutableState<Boolean>,
    val isSheetVisible: MutableState<Boolean>,
    val cropState: MutableState<Boolean>,
    val isContentVisible: MutableState<Boolean>,
    val isSearchActive: MutableState<Boolean>,
    val suggestionsState: MutableState<Boolean>,
    val capturedBitmap: MutableState<Bitmap?>,
    val isCameraEnabled: Boolean,
    val resultCountState: MutableIntState,
    val historyState: MutableState<Boolean>,
    val profileViewModel: ProfileViewModel,
    val onSearchSubmit: () -> Unit,
    val queryTextState: MutableState<TextFieldValue>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The contentAlignment BottomEnd places the toasts, the loading banner and the dialog at
        // the bottom end unless they align themselves.
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(Color.LightGray),
            contentAlignment = Alignment.BottomEnd
        ) {
            // Leaves room for the banner shown above the input while the spinner or sheet footer is visible
            val footerOffset = if (showSpinner.value || isSheetVisible.value) 73.dp else 0.dp
            // The bottom padding is 96dp normally and 169dp while the spinner or sheet footer
            // shows, so the last message is not covered.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                contentPadding = PaddingValues(24.dp, 24.dp, 24.dp, 96.dp + footerOffset),
                verticalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                // Gets the same lazyListState and scope as the scroll button, so both act on this
                // one list.
                aicaMessageItems(
                    queryState, onSearch, searchState, cropState, filtersState, scope, lazyListState,
                    sessionId, onCameraClick, onGalleryClick, context, onResult
                )
            }
            // Stacks the scroll button, the retry banner and the input area from top to bottom
            // along the bottom edge.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AnimatedVisibility(
                    visible = isContentVisible.value,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(bottom = 16.dp),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    ScrollToBottomButton(scope, lazyListState)
                }
                // The bottom padding is 4dp when the input bar is composed beneath the banner and
                // 94dp otherwise, matching the 94dp offset of the toasts and loading banner.
                if (isSheetVisible.value) {
                    RetryBanner(
                        Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = if (isSearchActive.value) 4.dp else 94.dp),
                        onRetry
                    )
                }
                // The input state and sheet state are remembered only while isSearchActive is
                // true. Once it turns false they leave composition and start fresh on the next
                // activation.
                if (isSearchActive.value) {
                    val inputState = rememberInputState()
                    val inputFieldState = remember { mutableStateOf(TextFieldValue("")) }
                    // The sheet may change state only while resultCountState is 0. With a count of
                    // 3, a swipe to hide is refused until the count is reset.
                    val sheetState = rememberModalBottomSheetState(
                        skipPartiallyExpanded = true,
                        confirmValueChange = { resultCountState.intValue == 0 }
                    )
                    // Resetting the count to 0 on a dismiss request is what lets
                    // confirmValueChange accept the hide.
                    AppModalBottomSheet(
                        onDismissRequest = { resultCountState.intValue = 0 },
                        sheetState = sheetState,
                        showDragHandle = false
                    ) {
                        AicaSheetContent(profileViewModel, scope, sheetState, resultCountState, historyState, suggestionsState)
                    }
                    // Restarts whenever suggestionsState changes. Only a change to true opens the
                    // sheet, and a change to false leaves the sheet as it is.
                    LaunchedEffect(suggestionsState.value) {
                        if (suggestionsState.value) {
                            scope.launch { sheetState.show() }
                        }
                    }
                    // The hint resource depends on whether a bitmap is attached. The argument
                    // built from isCameraEnabled is false whenever any results are counted, for
                    // example a count of 2.
                    AicaInputBar(
                        inputFieldState,
                        Modifier,
                        null,
                        inputState.value,
                        stringResource(if (capturedBitmap.value == null) 2131951719 else 2131951730),
                        0,
                        !showSpinner.value,
                        capturedBitmap.value,
                        0,
                        isCameraEnabled && resultCountState.intValue == 0,
                        null,
                        null,
                        false,
                        suggestionsState,
                        historyState,
                        null,
                        null,
                        { onSearchSubmit() },
                        { query: String ->
                            searchState.submitAiQuery(query, queryTextState, historyState)
                            // Runs after the AI query has been submitted with queryTextState and
                            // historyState.
                            onSearchSubmit()
                        },
                        {
                            // Asks before leaving while an image is attached
                            if (capturedBitmap.value != null) {
                                // Composes the ConfirmDialog further down in this Box instead of
                                // leaving at once.
                                showTooltip.value = true
                            } else {
                                onDismiss()
                            }
                        }
                    )
                }
            }
            // Shows for 2000 ms while showError is true, and the trailing lambda reports back to
            // searchState.onErrorToastShown.
            if (showError.value) {
                TimedToast(
                    Modifier.padding(bottom = 94.dp),
                    painterResource(2131231078),
                    stringResource(2131952886),
                    2000L
                ) { searchState.onErrorToastShown() }
            }
            // Same layout and duration as the error toast, but it reports through
            // onEmptyStateToastShown.
            if (showEmptyState.value) {
                TimedToast(
                    Modifier.padding(bottom = 94.dp),
                    painterResource(2131231078),
                    stringResource(2131951694),
                    2000L
                ) { searchState.onEmptyStateToastShown() }
            }
            // Drawn after the toasts at the same 94dp offset, so it paints over them if both show.
            if (showSpinner.value) {
                LoadingBanner(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 94.dp),
                    onRetry
                )
            }
            if (showTooltip.value) {
                // The confirm action submits the search and then dismisses, and the dialog
                // receives showTooltip itself.
                ConfirmDialog(showTooltip, {
                    onSearchSubmit()
                    onDismiss()
                })
            }
            // A capture stores the bitmap and clears the query text, then hides the sheet.
            // invokeOnCompletion calls onSheetClose after the hide job ends, including when it is
            // cancelled.
            CameraCaptureSheet(cameraFlowSheetState, { onSheetClose() }) { bitmap: Bitmap ->
                capturedBitmap.value = bitmap
                queryTextState.value = TextFieldValue("")
                scope.launch { cameraFlowSheetState.hide() }.invokeOnCompletion { onSheetClose() }
            }
        }
    }
}
