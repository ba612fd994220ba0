/*
 * Composes the home screen around one HomeViewModel shared through the activity. Each button in
 * the top row writes its CameraMode to the view model, and the collected mode then decides which
 * label is bold and which hint the input button shows. The camera takes the space between the two
 * rows. Its last measured height is kept in remembered state and passed to onCrop with each
 * photo's URI. The lower row's wide button runs HomeModeAction with the view model and 1, and the
 * other button calls onSuggestions.
 */
package com.mitevel.mitevel.ui.home

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import com.mitevel.mitevel.ui.Components.CameraView

/**
 * The home destination: the answer modes (the selected one in bold), the camera, the field that
 * opens the input sheet, and the suggestions entry. A photo goes to cropping with the camera's height.
 */
@Composable
fun HomeScreen(onSuggestions: () -> Unit, onCrop: (Uri, Int) -> Unit) {
    // The view model is scoped to the activity, so any screen of that activity asking the same way
    // gets this HomeViewModel and its mode. A null or non-owner result from findActivity makes the
    // cast throw.
    val homeViewModel: HomeViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner)
    val cameraMode by homeViewModel.cameraMode.collectAsState()
    // Holds the camera's height in pixels from its latest layout. It stays 0 until onSizeChanged
    // first runs.
    var cameraHeight by remember { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth()) {
            // The entries come in declared order, so the buttons read TUTOR, AI, MATH from left to
            // right, each with an equal third of the row's width.
            CameraMode.entries.forEach { mode ->
                TextButton(onClick = { homeViewModel.setCameraMode(mode) }, modifier = Modifier.weight(1f)) {
                    // The label is bold only for the mode the flow currently holds, so it updates
                    // as soon as setCameraMode changes it.
                    Text(mode.name, fontWeight = if (mode == cameraMode) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
        // weight(1f) gives the camera all the height the two rows leave. The photo callback
        // ignores its second argument and passes the stored height instead.
        CameraView(
            Modifier.weight(1f).fillMaxWidth().onSizeChanged { cameraHeight = it.height },
            onPhotoTaken = { uri, _ -> onCrop(uri, cameraHeight) },
        )
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = HomeModeAction(homeViewModel, 1), modifier = Modifier.weight(1f)) {
                // Only TUTOR gets the tutor hint. AI and MATH share the vision hint.
                Text(stringResource(if (cameraMode == CameraMode.TUTOR) R.string.ask_tutor_hint_home else R.string.ask_vision_hint_home))
            }
            TextButton(onClick = onSuggestions) {
                Text(stringResource(R.string.search_mode_suggestions))
            }
        }
    }
}
