/*
 * Shows an image from the route's URI in a cropper and, when the capture button is tapped, turns
 * the current crop into a picture file and passes it on. The bitmap is decoded once into
 * remembered state. ImageCropperView reports the crop rectangle and its canvas constraints through
 * a callback into two more remembered states, and the capture handler reads them only at tap time.
 * The crop state of the HomeViewModel decides whether a loading dialog is composed. A file over
 * the limit of 10 passed to isFileLargerThanLimit gets a toast; any other file goes to
 * onImageCropped and then to the view model.
 */
package com.mitevel.mitevel.ui.home

import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import com.mitevel.mitevel.ui.Components.NewLoadingDialog
import com.mitevel.mitevel.ui.Components.ImageCropperView
import com.mitevel.mitevel.ui.Components.SoftwareLayerComposable
import com.mitevel.mitevel.ui.Components.getCroppedBitmap
import kotlin.math.round

@Composable
fun CropImageScreen(
    cropImageRoute: CropImageRoute,
    onBack: () -> Unit = {},
    onImageCropped: (String) -> Unit
) {
    val context = LocalContext.current
    val localDensity = LocalDensity.current
    // The view model is scoped to the activity found from the context rather than to this
    // destination, and the cast throws if that activity is not a ViewModelStoreOwner.
    val viewModel = hiltViewModel<HomeViewModel>(LocalContext.current.findActivity() as ViewModelStoreOwner)
    val homeScreenState = viewModel.cropScreenState.collectAsState()
    // remember has no key, so the bitmap is decoded once for this composition and kept across
    // recompositions, even if a later route carries a different URI.
    val imageBitmap = remember {
        mutableStateOf(
            ImageUtils.getBitmapFromUri(
                context,
                Uri.parse(cropImageRoute.uri)
            )
        )
    }
    // The rectangle stays empty until the cropper's callback first runs, so a tap before then
    // would crop with a zero-sized rect.
    val croppingRect = remember {
        mutableStateOf(Rect(Offset.Zero, Size.Zero))
    }
    val newFrameLimit = remember {
        // Fixed zero constraints make maxWidth and maxHeight 0 until the cropper reports its real
        // canvas size.
        mutableStateOf(Constraints.fixed(0, 0))
    }

    // Enabled, so system back calls onBack here, the same as the on-screen back icon.
    BackHandler(enabled = true, onBack = onBack)
    Box {
        val state = homeScreenState.value
        // The smart cast to Loading is what makes state.mode readable in the text branch below.
        if (state is HomeViewModel.CropScreenState.Loading) {
            NewLoadingDialog(
                modifier = Modifier
                    .align(Alignment.Center),
                text = if (state.mode == CameraSelectionMode.TUTOR) {
                    stringResource(id = R.string.processing_text)
                } else {
                    null
                }
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Cropping Image Box
            Box(
                modifier = Modifier.height(with(localDensity) { cropImageRoute.croppingHeight.toDp() })
            ) {
                // One modifier fills the box and rounds only the bottom corners by 40dp, and it is
                // shared by the wrapper and the cropper.
                val croppingModifier = Modifier
                    .fillMaxSize()
                    .clip(
                        RoundedCornerShape(
                            bottomEnd = 40.dp,
                            bottomStart = 40.dp
                        )
                    )
                // Below API level Q the cropper is wrapped in SoftwareLayerComposable; apart from
                // that wrapper, both branches pass the same arguments and update the same two
                // states.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    SoftwareLayerComposable(modifier = croppingModifier) {
                        ImageCropperView(
                            modifier = croppingModifier,
                            imageBitmap = imageBitmap.value.asImageBitmap(),
                            preserveWidthRatio = cropImageRoute.preserveWidthRatio
                        ) { cropRect, constraints ->
                            croppingRect.value = cropRect
                            // The constraints are kept so the capture handler can give
                            // getCroppedBitmap the canvas size that the crop rect was measured
                            // against.
                            newFrameLimit.value = constraints
                        }
                    }
                } else {
                    ImageCropperView(
                        modifier = croppingModifier,
                        imageBitmap = imageBitmap.value.asImageBitmap(),
                        preserveWidthRatio = cropImageRoute.preserveWidthRatio
                    ) { cropRect, constraints ->
                        croppingRect.value = cropRect
                        newFrameLimit.value = constraints
                    }
                }
            }
            // weight(1f) gives this control area all the column height left below the cropping
            // box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Back Button
                Icon(
                    painter = painterResource(id = R.drawable.ic_back_crop),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 30.dp)
                        .clickable(onClick = onBack),
                    tint = Color.Unspecified
                )
                // Capture Button
                Icon(
                    painter = painterResource(id = R.drawable.ic_capture_crop),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(100.dp))
                        .clickable {
                            // The values are read when the tap happens, so the crop uses the
                            // latest rect and constraints that the cropper reported.
                            val originalCroppedBitmap = getCroppedBitmap(
                                imageBitmap = imageBitmap.value.asImageBitmap(),
                                cropRect = croppingRect.value,
                                canvasWidth = newFrameLimit.value.maxWidth,
                                canvasHeight = newFrameLimit.value.maxHeight,
                                preserveWidthRatio = cropImageRoute.preserveWidthRatio
                            )
                            val file = ImageUtils.createPicture(originalCroppedBitmap)
                            if (ImageUtils.isFileLargerThanLimit(
                                    file,
                                    10f
                                )
                            ) {
                                // round(10f) returns the Float 10.0, so the number placed into the
                                // format string is "10.0".
                                Toast.makeText(
                                    context,
                                    String.format(
                                        context.getString(R.string.crop_size_beyond_limit),
                                        round(10f).toString()
                                    ),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // onImageCropped receives the path before getAAResults is called,
                                // and both use the same file.
                                onImageCropped(file.path)
                                viewModel.getAAResults(file)
                            }
                        },
                    tint = Color.Unspecified
                )
            }
        }
    }
}
