/*
 * Runs a take-photo-then-crop flow inside a bottom sheet. A navigation host starts on a camera
 * screen and passes the captured image URI and a ratio flag to a crop screen. The crop screen
 * decodes the bitmap off the main thread through rememberCropImageState and shows a loading view,
 * an error dialog or the cropper. The cropper reports the chosen area into the shared
 * CropScreenState. The crop button then runs deliverCroppedFile, which writes the crop on the IO
 * dispatcher, rejects files above the size limit with a toast, and hands the rest to the caller.
 */
@file:JvmName("ImageCropComposablesKt")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.Components.camera


import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.mitevel.mitevel.ui.Components.BottomSheet
import com.mitevel.mitevel.ui.Components.CHAlertDialog
import com.mitevel.mitevel.ui.Components.ImageCropperView
import com.mitevel.mitevel.ui.Components.LoadingView
import com.mitevel.mitevel.ui.Components.RoundedTransparentButton
import com.mitevel.mitevel.ui.Components.SoftwareLayerComposable
import com.mitevel.mitevel.ui.common.ImageSource
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bottom sheet that hosts the whole take-photo / crop flow.
 */
@Composable
fun ImageCropContent(
    sheetState: SheetState,
    onDismiss: () -> Unit = {},
    onImageCropped: (File) -> Unit,
) {
    // Dismissal is reported through onDismiss. The sheet clips only its top corners and passes
    // null for the drag handle.
    BottomSheet(
        modifier = Modifier.clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)),
        onDismissRequest = onDismiss,
        state = sheetState,
        containerColor = Color.Transparent,
        dragHandle = null,
    ) {
        // The cropped file passes straight through to the caller. Closing the sheet after a crop
        // is left to the onImageCropped and onDismiss callers.
        FullScreenCameraHost(onImageCropped = onImageCropped)
    }
}

/**
 * Navigation between the camera screen and the crop screen.
 */
@Composable
fun FullScreenCameraHost(
    onImageCropped: (File) -> Unit,
) {
    val navController = rememberNavController()
    // Keyed on the controller so the actions object is rebuilt only if a different controller is
    // remembered.
    val navigator = remember(navController) { CameraNavigationActions(navController) }

    // The camera is always the first destination, so each new host starts from a fresh capture.
    NavHost(navController = navController, startDestination = FullScreenCameraRoute) {
        composable<FullScreenCameraRoute> {
            // Only ImageSource.PHOTO sets preserveWidthRatio to true. Every other source crops
            // without that constraint.
            FullScreenCameraScreen(onPhotoTaken = { imageUri, imageSource ->
                navigator.navigateToCropImageScreen(imageUri, imageSource == ImageSource.PHOTO)
            })
        }
        // The route arguments (uri, preserveWidthRatio) are read back with toRoute.
        composable<FullScreenCropImageRoute> { backStackEntry ->
            FullScreenCropImageScreen(
                fullScreenCropImageRoute = backStackEntry.toRoute<FullScreenCropImageRoute>(),
                onNavigateBack = navigator::navigateBack,
                onImageCropped = onImageCropped,
            )
        }
    }
}

/**
 * Fullscreen camera used to take the photo that will be cropped.
 */
@Composable
fun FullScreenCameraScreen(
    onPhotoTaken: (Uri, ImageSource) -> Unit,
) {
    CameraFullScreen(onPhotoTaken = onPhotoTaken)
}

/**
 * Fullscreen image cropper with a back button and a crop button at the bottom.
 */
@Composable
fun FullScreenCropImageScreen(
    fullScreenCropImageRoute: FullScreenCropImageRoute,
    onNavigateBack: () -> Unit,
    onImageCropped: (File) -> Unit,
) {
    val context = LocalContext.current
    // Loading starts as soon as this screen composes, keyed on the URI string from the route.
    val state = rememberCropImageState(fullScreenCropImageRoute.uri)
    val coroutineScope = rememberCoroutineScope()
    // Disables the crop button while a crop is running
    val isCropping = remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize()) {
        CropImageContent(
            state = state,
            preserveWidthRatio = fullScreenCropImageRoute.preserveWidthRatio,
            modifier = Modifier.fillMaxSize(),
            onNavigateBack = onNavigateBack,
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 32.dp)
        ) {
            // The back button and the crop icon share the bottom row. Both the back button and the
            // error dialog leave through onNavigateBack.
            RoundedTransparentButton(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 30.dp),
                painter = painterResource(2131231050),
                tint = Color.White,
                onClick = { onNavigateBack() },
            )

            Icon(
                painter = painterResource(2131231070),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(100))
                    .clickable(enabled = !isCropping.value) {
                        // The flag is set inside the coroutine, so the icon becomes disabled once
                        // the launched block starts running.
                        coroutineScope.launch {
                            isCropping.value = true
                            // The 10f limit is in megabytes, and deliverCroppedFile turns it into
                            // bytes.
                            deliverCroppedFile(
                                state,
                                fullScreenCropImageRoute.preserveWidthRatio,
                                context,
                                10f,
                                onImageCropped,
                            )
                            // Reached after deliverCroppedFile returns, whether it delivered the
                            // file, showed the size toast or got no file.
                            isCropping.value = false
                        }
                    },
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * Shows the loading indicator, the error dialog or the cropper for the loaded image.
 */
@Composable
fun CropImageContent(
    state: CropScreenState,
    preserveWidthRatio: Boolean,
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit,
) {
    val bitmap = state.bitmap

    // Loading takes priority. The error dialog and the cropper are only considered after the
    // decode has finished.
    if (state.isLoadingState.value) {
        Box(modifier = modifier.background(Color.Black)) {
            LoadingView(Modifier.align(Alignment.Center))
        }
        return
    }

    // Both confirming and dismissing clear the flag before navigating back, so the dialog cannot
    // reappear on the way out.
    if (state.showImageErrorDialogState.value) {
        Box(modifier = modifier.background(Color.Black)) {
            CHAlertDialog(
                title = stringResource(2131952239),
                text = stringResource(2131952240),
                confirmText = stringResource(2131951616),
                onConfirmButtonClicked = {
                    state.showImageErrorDialogState.value = false
                    onNavigateBack()
                },
                onDismiss = {
                    state.showImageErrorDialogState.value = false
                    onNavigateBack()
                },
            )
        }
        return
    }

    // Renders nothing without a bitmap. After loading, a null bitmap also sets the error flag, so
    // the dialog above normally covers this case.
    if (bitmap == null) {
        return
    }

    val imageBitmap = bitmap.asImageBitmap()

    // Below API 28 the cropper is wrapped in SoftwareLayerComposable. From API 28 on it is drawn
    // directly, and both branches pass the same arguments.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        // Older versions draw the cropper inside a wrapping container
        SoftwareLayerComposable(modifier) {
            ImageCropperView(modifier, imageBitmap, preserveWidthRatio, state::updateCroppingArea)
        }
    } else {
        ImageCropperView(modifier, imageBitmap, preserveWidthRatio, state::updateCroppingArea)
    }
}

/**
 * Crops the image off the main thread and hands the file to [onImageCropped],
 * unless it is larger than [maxSizeMb], in which case a toast is shown.
 */
suspend fun deliverCroppedFile(
    state: CropScreenState,
    preserveWidthRatio: Boolean,
    context: Context,
    maxSizeMb: Float,
    onImageCropped: (File) -> Unit,
) {
    // File creation runs on the IO dispatcher. A null result ends the call silently, with no toast
    // and no callback.
    val file = withContext(Dispatchers.IO) {
        state.createCroppedFile(preserveWidthRatio)
    } ?: return

    // The limit is compared in bytes. With maxSizeMb = 10, the limit is 10 × 1024 × 1024 =
    // 10485760, so a file of 10485761 bytes is rejected and one of exactly 10485760 is accepted.
    if (file.length() > minOf(Math.round(maxSizeMb * 1024f * 1024f).toLong(), Long.MAX_VALUE)) {
        // The limit is rounded to a whole number for the message, so 10f is shown as "10".
        val message = String.format(context.getString(2131952021), maxSizeMb.roundToInt().toString())
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        return
    }

    // Runs on the caller's coroutine context after the IO block returns, so the callback is not
    // invoked on the IO dispatcher.
    onImageCropped(file)
}

/**
 * Creates the crop state for [imageUri] and loads its bitmap.
 */
@Composable
fun rememberCropImageState(
    imageUri: String,
): CropScreenState {
    val context = LocalContext.current
    // Every holder is keyed on imageUri, so a new URI resets the bitmap, crop area, constraints
    // and flags together.
    val bitmap = remember(imageUri) { mutableStateOf<Bitmap?>(null) }
    // Starts as an empty rectangle at the origin. The cropper fills it through updateCroppingArea.
    val croppingArea = remember(imageUri) { mutableStateOf(Rect(Offset.Zero, Size.Zero)) }
    val constraints = remember(imageUri) { mutableStateOf(Constraints(0, 0, 0, 0)) }
    val isError = remember(imageUri) { mutableStateOf(false) }
    val isLoading = remember(imageUri) { mutableStateOf(true) }

    // Restarting with a new URI cancels any decode still running for the old one.
    LaunchedEffect(imageUri) {
        isLoading.value = true
        val decoded = withContext(Dispatchers.IO) {
            // runCatching turns failures into null. This covers an exception while opening or
            // decoding, a null stream from openInputStream and data that decodeStream cannot
            // decode.
            runCatching {
                context.contentResolver.openInputStream(Uri.parse(imageUri))?.use {
                    BitmapFactory.decodeStream(it)
                }
            }.getOrNull()
        }
        // The bitmap and error flag are set before isLoading is cleared, so CropImageContent never
        // sees "not loading" with stale values.
        bitmap.value = decoded
        isError.value = decoded == null
        isLoading.value = false
    }

    // Reading bitmap.value here makes the caller recompose when decoding finishes, and a new
    // CropScreenState is built holding the decoded bitmap. The same MutableState holders are
    // reused across recompositions.
    return CropScreenState(bitmap.value, croppingArea, constraints, isError, isLoading)
}
