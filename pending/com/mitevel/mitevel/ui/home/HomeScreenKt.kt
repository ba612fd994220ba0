/*
 * Composes the home screen as a camera capture column layered over a navigation host, plus three
 * modal bottom sheets whose show and hide calls are chained from the capture and sheet callbacks.
 * The captured image URI, the recognized bitmap, the text input and the selected index are held
 * here. They are handed both to the capture content and to HomeNavGraphBuilder, so the capture
 * column and every route edit the same holders. The cameraMode argument is pushed into
 * HomeViewModel and read back from it as isSnapshot. The start route is PaywallRoute while
 * ConfigurationViewModel reports that a subscription is required, and HomeRoute otherwise.
 */
package com.mitevel.mitevel.ui.home

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import capture.CameraCaptureContent
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.ViewModels.ConfigurationViewModel
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import com.mitevel.mitevel.ui.Components.camera.CameraFlowBottomSheet
import com.mitevel.mitevel.ui.common.Routes
import com.mitevel.mitevel.ui.search.SearchViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.mitevel.mitevel.ui.home.ShowModalSheetOnly
import sheet.HomeBottomSheet
import com.mitevel.mitevel.Utils.findActivity

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(cameraMode: CameraMode) {
    val navController = rememberNavController()
    val navigator = remember(navController) { HomeNavigator(navController) }
    val context = LocalContext.current
    val activity = context.findActivity() as? CameraFirstMainActivity

    val scope = rememberCoroutineScope()

    // The enter slide runs for 50 ms while the exit uses a zero-length tween, so the outgoing
    // screen leaves at once.
    val slideRight = slideInHorizontally(tween(50))
    val slideLeft = slideOutHorizontally(tween(0))

    val viewModel = hiltViewModel<HomeViewModel>(LocalContext.current as ViewModelStoreOwner)
    val isSnapshot by (viewModel.cameraMode as StateFlow<CameraMode>).collectAsState()
    // With skipPartiallyExpanded set, each of the three sheets moves only between hidden and fully
    // expanded.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val infoSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val imageSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val isSheetActive = remember { mutableStateOf(false) }
    val searchViewModel = hiltViewModel<SearchViewModel>(LocalContext.current as ViewModelStoreOwner)
    val configurationViewModel = hiltViewModel<ConfigurationViewModel>(LocalContext.current as ViewModelStoreOwner)
    val isPaywallRequired by configurationViewModel.subscriptionState.collectAsStateWithLifecycle()
    val imageInRecognition = remember { mutableStateOf<Bitmap?>(null) }
    // Kept saveable so a captured URI survives activity recreation; the Unit effect below reopens
    // the sheet from that restored value.
    val capturedImageUri = rememberSaveable { mutableStateOf<Uri?>(null) }

    // Clears both image holders together, so the capture content never keeps a bitmap from an
    // earlier photo after a retake.
    val onRetakePhoto = {
        capturedImageUri.value = null
        imageInRecognition.value = null
    }

    val isModalSheetOpen = rememberSaveable { mutableStateOf(false) }
    val textInput = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    // Plain remember, so the index returns to 0 after recreation; it is written by the
    // HomeBottomSheet callback and read by the nav graph.
    val selectedIndex = remember { mutableIntStateOf(0) }

    val onClearInput = {
        onRetakePhoto()
        textInput.value = TextFieldValue()
    }

    val cropImageLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onClearInput()
        }
    }

    // The result callback is empty, so anything the started activity returns is dropped;
    // resultLauncher below behaves the same way.
    val activityLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    // Collection never completes, and each new back stack entry resets isSheetActive, so
    // navigating anywhere marks the sheets inactive.
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.collect {
            isSheetActive.value = false
        }
    }

    val resultLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    // Runs once per composition entry, so the sheet reopens only when a URI was restored through
    // rememberSaveable.
    LaunchedEffect(Unit) {
        if (capturedImageUri.value != null) {
            modalSheetState.show()
        }
    }

    // Copies the parameter into the view model's flow when that flow is mutable; otherwise the
    // cast yields null and nothing is written.
    LaunchedEffect(cameraMode) {
        (viewModel.cameraMode as? MutableStateFlow<CameraMode>)?.value = cameraMode
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // zIndex 1 draws the capture column above its later siblings, which keep the default 0,
        // including the NavHost.
        Column(modifier = Modifier.zIndex(1f).align(Alignment.BottomCenter)) {
            CameraCaptureContent(
                modalSheetState,
                isSnapshot,
                imageInRecognition.value,
                textInput,
                { uri ->
                    capturedImageUri.value = uri
                    // Stores the new photo and marks the sheet active before hiding the modal
                    // sheet, so the hidden sheet is not reopened by stale state.
                    isSheetActive.value = true
                    scope.launch { modalSheetState.hide() }
                },
                { onRetakePhoto() },
                {
                    isModalSheetOpen.value = true
                    // The hide calls suspend until their animations end, so the image sheet starts
                    // to hide only after the modal sheet has finished.
                    scope.launch {
                        modalSheetState.hide()
                        imageSheetState.hide()
                    }
                },
                isSnapshot == CameraMode.TUTOR
            )
        }

        // The composable leaves the tree as soon as isModalSheetOpen turns false.
        if (isModalSheetOpen.value) {
            ShowModalSheetOnly(
                isModalSheetOpen,
                {
                    isSheetActive.value = true
                    // Sequential in one coroutine, so the info sheet opens only after the image
                    // sheet has finished hiding.
                    scope.launch {
                        imageSheetState.hide()
                        infoSheetState.show()
                    }
                },
                { scope.launch { modalSheetState.show() } }
            )
        }

        HomeBottomSheet(Modifier.fillMaxWidth(), infoSheetState) { index, _ ->
            selectedIndex.intValue = index
            scope.launch { infoSheetState.hide() }
        }

        // decodeFile returns null for an unreadable path, leaving no bitmap. The URI is cleared
        // either way, so the cropped result replaces the raw capture.
        CameraFlowBottomSheet(imageSheetState, onImageCropped = { path ->
            imageInRecognition.value = BitmapFactory.decodeFile(path)
            capturedImageUri.value = null
            scope.launch { imageSheetState.hide() }
        })

        // For example, when isPaywallRequired is true the graph starts at PaywallRoute, and it
        // starts at HomeRoute when the value is false.
        val startRoute: Routes = if (isPaywallRequired) PaywallRoute else HomeRoute

        NavHost(navController = navController, startDestination = startRoute) {
            HomeNavGraphBuilder(
                slideRight = slideRight,
                slideLeft = slideLeft,
                context = context,
                activityLauncher = activityLauncher,
                navigator = navigator,
                selectedIndex = selectedIndex,
                onClearInput = onClearInput,
                capturedImageUri = capturedImageUri,
                imageInRecognition = imageInRecognition,
                textInput = textInput,
                viewModel = viewModel,
                scope = scope,
                modalSheetState = modalSheetState,
                resultLauncher = resultLauncher
            )
        }
    }
}
