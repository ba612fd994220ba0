/*
 * Suspends for as long as the caller's coroutine lives, passing each navigation event from
 * homeViewModel to a NavigationStateCollector built from the given sheet, actions, context, text
 * state, launcher and attachment path.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.home

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import kotlinx.coroutines.flow.SharedFlow

/**
 * The cast throws ClassCastException if events is not a SharedFlow; collecting a SharedFlow never
 * completes on its own, so this returns only through cancellation.
 */
suspend fun HomeNavigationEventEffect(
    homeViewModel: HomeViewModel,
    modalBottomSheetState: SheetState,
    homeNavigationActions: HomeNavigationActions,
    context: Context,
    textFieldState: MutableState<Any?>,
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    attachmentPathDelegate: MutableState<String>,
) {
    (homeViewModel.events as SharedFlow<HomeViewModel.NavigationState>).collect(
        NavigationStateCollector(
            modalBottomSheetState, homeNavigationActions, context, textFieldState, launcher, attachmentPathDelegate
        )
    )
}
