/*
 * Builds the home area's navigation graph and the bottom sheets layered over every screen in it.
 * One composable owns the shared UI state: the typed text, the attached image path and its
 * thumbnail, the sheet states and the screen-orientation value. It passes that state into the
 * input, camera and crop sheets and into each route's destination. Camera and crop results flow
 * back into the attachment state, and the send action either starts a search or moves to the tag
 * screen, depending on the view model's camera mode. A destination listener keeps the activity's
 * nav bar and the tag-screen flag in step with the current route.
 */
package com.mitevel.mitevel.ui.home

import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject
import com.mitevel.mitevel.Utils.ImageUtils
import app.util2.dpToPx
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import com.mitevel.mitevel.ui.Components.CameraBottomSheet
import com.mitevel.mitevel.ui.Components.camera.CameraFlowBottomSheet
import com.mitevel.mitevel.ui.aica.ConfirmReplaceImageDialog
import com.mitevel.mitevel.ui.aica.startSearch
import com.mitevel.mitevel.ui.animations.slideInEnter
import com.mitevel.mitevel.ui.common.ImageSource
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.google.gson.Gson
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch

/**
 * Takes an optional camera mode from the caller; only a non-null value is pushed into the view
 * model, so null keeps whatever mode it already holds.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeNavGraph(
    cameraMode: CameraSelectionMode? = null,
) {
    val navController = rememberNavController()
    // Keyed on the controller, so the actions wrapper is rebuilt only when a new controller is
    // created.
    val navigationActions = remember(navController) {
        HomeNavigationActions(navController)
    }

    val context = LocalContext.current
    // Safe cast: with any other activity type this is null, and the nav-bar calls below are
    // skipped.
    val cameraFirstMainActivity = context.findActivity() as? CameraFirstMainActivity
    val scope = rememberCoroutineScope()
    val enter = fadeIn(animationSpec = tween(50))
    val exit = fadeOut(animationSpec = tween(0))
    // Passing the activity as owner gives an activity-scoped view model, so every destination here
    // sees the same instance and its mode.
    val homeViewModel: HomeViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner)
    val cameraSelectionMode by homeViewModel.cameraSelectionMode.collectAsState()
    val inputSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val cameraSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val cameraFlowSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Set only by the destination listener; it lets the send and camera actions behave differently
    // while the tag screen is showing.
    val isTagScreen = remember { mutableStateOf(false) }

    val searchViewModel: SearchViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner)
    // The state holder itself goes to the crop destination so it can set the thumbnail, while the
    // delegate below is used locally; a non-null thumbnail makes the camera action ask before
    // replacing.
    val thumbnailBitmapState = rememberSaveable { mutableStateOf<Bitmap?>(null) }
    var thumbnailBitmap by thumbnailBitmapState

    // Path of the cropped image; it is sent with searches and shared with the crop and tag
    // destinations.
    val attachmentPath = rememberSaveable { mutableStateOf<String?>(null) }

    // Clears the attached image and its thumbnail
    val clearAndResetUI = {
        attachmentPath.value = null
        thumbnailBitmap = null
    }

    val showReplaceDialog = rememberSaveable { mutableStateOf(false) }

    // The saver keeps text, selection and composition across recreation, not just the plain
    // string.
    val textFieldState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(""))
    }

    // Starts at 0 and is handed to the home entry as its state holder, then read when opening the
    // crop screen.
    val screenOrientationState = remember { mutableIntStateOf(0) }
    var screenOrientation by screenOrientationState

    // copy blanks only the text and keeps the other fields of the current value.
    val clearTextAndStates = {
        clearAndResetUI()
        textFieldState.value = textFieldState.value.copy(text = "")
    }

    // Whatever the result code, a return from the launched activity clears text and attachment,
    // resets the search chat and pops one screen.
    val resultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        clearTextAndStates()
        searchViewModel.resetChat()
        navigationActions.navigateBack()
    }

    // Its result callback is empty, so returning from this launch changes no state here.
    val catsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

    // The listener shows the nav bar only on the home route and hides it everywhere else.
    LaunchedEffect(navController) {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.route == HomeRoute::class.qualifiedName) {
                cameraFirstMainActivity?.showNavBar()
            } else {
                cameraFirstMainActivity?.hideNavBar()
            }
            // True only when the route string equals the tag route's qualified class name.
            isTagScreen.value = destination.route == TagQuestionRoute::class.qualifiedName
        }
    }

    // Collect one-time navigation events from HomeViewModel
    LaunchedEffect(Unit) {
        // The collector gets the sheet, navigation, text, launcher and attachment handles, so
        // view-model events can act on them.
        homeViewModel.navigationState.collect(
            HomeNavGraphCollector(inputSheetState, navigationActions, context, textFieldState, resultLauncher, attachmentPath)
        )
    }

    // Re-runs whenever the argument changes.
    LaunchedEffect(cameraMode) {
        if (cameraMode != null) {
            homeViewModel.setCameraSelectionMode(cameraMode)
        }
    }

    // The Box stacks the sheets and dialogs over the NavHost.
    Box(modifier = Modifier.fillMaxSize()) {
        // --- Input sheet overlay, shared across all destinations ---
        Column(
            modifier = Modifier
                .zIndex(1f) // Keep this above the NavHost when a sheet is visible
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            InputBottomSheet(
                modalBottomSheetState = inputSheetState,
                cameraSelectionMode = cameraSelectionMode,
                thumbNail = thumbnailBitmap,
                textFieldState = textFieldState,
                sendIconAction = { searchQuery ->
                    scope.launch { hideModalSheet(inputSheetState) }
                    when (cameraSelectionMode) {
                        // Both modes start the search with the current text and any attached image
                        // path; the result comes back through resultLauncher above.
                        CameraSelectionMode.MATH,
                        CameraSelectionMode.AI -> context.startSearch(
                            question = searchQuery,
                            textFieldState = textFieldState,
                            resultLauncher = resultLauncher,
                            imagePath = attachmentPath.value
                        )

                        // On the tag screen the sheet is only hidden again; from any other screen
                        // the tag screen is opened instead.
                        CameraSelectionMode.TUTOR -> {
                            if (isTagScreen.value) {
                                scope.launch { hideModalSheetAgain(inputSheetState) }
                            } else {
                                navigationActions.navigateToTagQuestionScreen()
                            }
                        }
                    }
                },
                onDeleteImage = {
                    clearAndResetUI()
                },
                cameraAction = {
                    if (thumbnailBitmap == null) {
                        // With no image attached, the camera action runs the hide-and-camera
                        // sequence directly.
                        scope.launch { runHideAndCameraSequence(inputSheetState, cameraFlowSheetState, isTagScreen) }
                    } else {
                        // An image is already attached, so the user is asked before it is
                        // replaced.
                        showReplaceDialog.value = true
                    }
                }
            )
        }

        // Composed only while the flag is set; the flag's holder is passed in so the dialog can
        // clear it.
        if (showReplaceDialog.value) {
            ConfirmReplaceImageDialog(
                visible = showReplaceDialog,
                onConfirmReplace = { scope.launch { showCameraSheetByTag(cameraFlowSheetState, cameraSheetState, isTagScreen) } },
                onCancel = { scope.launch { showModalSheet(inputSheetState) } }
            )
        }

        // A taken photo hides this sheet and opens cropping with the image URI, the current
        // orientation value, and a flag that is true only for ImageSource.PHOTO.
        CameraBottomSheet(
            modifier = Modifier.fillMaxWidth(),
            state = cameraSheetState,
            onPhotoTaken = { uri, imageSource ->
                scope.launch { hideCameraSheet(cameraSheetState) }
                navigationActions.navigateToCropImageScreen(uri, screenOrientation, imageSource == ImageSource.PHOTO)
            }
        )

        // A cropped image path becomes the attachment, and a 36 by 36 dp thumbnail is built from
        // it for the input sheet.
        CameraFlowBottomSheet(
            state = cameraFlowSheetState,
            onImageCropped = { path ->
                attachmentPath.value = path
                thumbnailBitmap = ImageUtils.generateThumbnail(attachmentPath.value, dpToPx(36), dpToPx(36))
                scope.launch { hideCameraFlowSheet(cameraFlowSheetState) }
            }
        )

        // --- NavHost ---
        NavHost(
            navController = navController,
            startDestination = HomeRoute
        ) {
            // Home and crop share the 50 ms fade in and the instant fade out.
            composable<HomeRoute>(
                enterTransition = { enter },
                exitTransition = { exit },
                popEnterTransition = { enter },
                popExitTransition = { exit }
            ) {
                // The orientation state holder is passed as croppingHeight, so the home entry can
                // write the value used when cropping starts.
                HomeNavEntryContent(
                    context = context,
                    suggestionsLauncher = catsLauncher,
                    homeNavigationActions = navigationActions,
                    croppingHeight = screenOrientationState
                ).Content(this, it)
            }
            // The crop destination gets the same attachment and thumbnail holders, so its writes
            // show up in the input sheet.
            composable<CropImageRoute>(
                enterTransition = { enter },
                exitTransition = { exit },
                popEnterTransition = { enter },
                popExitTransition = { exit }
            ) {
                CropImageDestination(
                    resetImageAndText = { clearTextAndStates() },
                    homeNavigationActions = navigationActions,
                    attachmentPath = attachmentPath,
                    thumbNail = thumbnailBitmapState
                )(this, it)
            }
            // One Gson instance backs the custom NavType for this route's list argument.
            val gson = Gson()
            // Type-safe routes need an explicit NavType for a List of objects; without this
            // mapping the list argument cannot be encoded into the route.
            composable<SimilarQuestionsRoute>(
                typeMap = mapOf(
                    typeOf<List<SimilarQuestionObject>>() to SimilarQuestionListNavType(
                        isNullableAllowed = false,
                        json = gson
                    )
                ),
                enterTransition = { slideInVertically(initialOffsetY = { it }) },
                exitTransition = { slideOutVertically(targetOffsetY = { it }) },
                popEnterTransition = { slideInVertically(initialOffsetY = { it }) },
                popExitTransition = { slideOutVertically(targetOffsetY = { it }) }
            ) {
                // Gets the shared text state and the activity-scoped view model.
                SimilarQuestionsDestination(
                    homeNavigationActions = navigationActions,
                    textFieldState = textFieldState,
                    homeViewModel = homeViewModel
                )(this, it)
            }
            // Tag question slides vertically by its full height on every transition.
            composable<TagQuestionRoute>(
                enterTransition = { slideInVertically(initialOffsetY = { it }) },
                exitTransition = { slideOutVertically(targetOffsetY = { it }) },
                popEnterTransition = { slideInVertically(initialOffsetY = { it }) },
                popExitTransition = { slideOutVertically(targetOffsetY = { it }) }
            ) {
                // The coroutine scope and input sheet state are passed in, so this screen can
                // drive the shared input sheet.
                TagQuestionDestination(
                    textFieldState = textFieldState,
                    resetImageAndText = { clearTextAndStates() },
                    homeNavigationActions = navigationActions,
                    coroutineScope = scope,
                    modalBottomSheetState = inputSheetState,
                    attachmentPath = attachmentPath
                )(this, it)
            }
            // A slideInEnter(400) on entry and the instant fade on exit.
            composable<QuestionSubmittedRoute>(
                enterTransition = { slideInEnter(400) },
                exitTransition = { exit },
                popEnterTransition = { slideInEnter(400) },
                popExitTransition = { exit }
            ) {
                // Gets the shared reset, so the typed question and attachment can be cleared after
                // submission.
                QuestionSubmittedDestination(
                    resetImageAndText = { clearTextAndStates() },
                    homeNavigationActions = navigationActions
                )(this, it)
            }
        }
    }
}
