/*
 * Shows a live camera preview with a capture button, or a camera-permission screen, plus a gallery
 * button, and hands the caller an image Uri tagged with its source. CameraView picks between the
 * preview and the permission screen using a saved flag, which the permission screen sets through
 * its callback; this swaps in the preview. The gallery button is drawn on top in both states. It
 * picks images either through the system photo picker or through ACTION_PICK after a
 * storage-permission request, with dialogs for a rationale and for settings. takePhoto writes each
 * capture to a timestamped JPEG in the app's files directory and, below Android Q, re-saves an
 * EXIF-rotated copy before reporting it.
 */
package com.mitevel.mitevel.ui.Components

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.Utils.PermissionUtils
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ui.common.ImageSource
import com.mitevel.mitevel.ui.theme.gray75
import com.mitevel.mitevel.ui.theme.gray80
import java.io.File
import java.io.FileInputStream
import java.io.IOException

@Composable
fun CameraView(
    modifier: Modifier,
    bottomOffset: Dp = 0.dp,
    onPhotoTaken: (Uri, ImageSource) -> Unit,
    onCameraPermissionComplete: (() -> Unit)? = null,
) {
    // The flag starts from the current permission state and survives configuration changes through
    // rememberSaveable. The code here only ever sets it to true, through the permission screen's
    // grant callback.
    val isPermissionGranted =
        rememberSaveable { mutableStateOf(PermissionUtils.isPermissionGranted(Manifest.permission.CAMERA)) }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        when (isPermissionGranted.value) {
            true -> {
                CameraGrantedView(
                    modifier = Modifier.fillMaxSize(),
                    bottomOffset = bottomOffset,
                    onPhotoTaken = { onPhotoTaken(it, ImageSource.PHOTO) },
                )

                // Keyed on Unit, so the completion callback runs once when the granted branch
                // enters composition. The caller is told either way: when the permission was
                // already held, and when it was just granted.
                LaunchedEffect(Unit) {
                    onCameraPermissionComplete?.invoke()
                }
            }

            // In this branch CameraPermissionView decides when completion is reported, and it
            // holds the report back while the denial is permanent.
            false -> {
                CameraPermissionView(
                    modifier = Modifier.fillMaxSize(),
                    onPermissionGranted = { isPermissionGranted.value = true },
                    onPermissionComplete = { onCameraPermissionComplete?.invoke() }
                )
            }
        }

        // Declared after the camera content so it draws on top of the Box in both branches. The
        // bottomOffset padding is added to the fixed 25dp, so it rises together with the capture
        // button.
        GalleryButton(
            modifier = Modifier
                .align(alignment = Alignment.BottomStart)
                .padding(start = 48.dp, bottom = 25.dp)
                .padding(bottom = bottomOffset),
            onGalleryPictureChoose = { onPhotoTaken(it, ImageSource.GALLERY) },
        )
    }
}

@Composable
fun CameraGrantedView(
    modifier: Modifier = Modifier,
    bottomOffset: Dp = 0.dp,
    onPhotoTaken: (Uri) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val preview = Preview.Builder()
        .build()

    // Remembered so one PreviewView instance is reused across recompositions and returned by the
    // AndroidView factory below.
    val previewView = remember {
        PreviewView(context)
    }

    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    // Remembered so the lifecycle binding and the capture calls below always act on the same
    // controller.
    val cameraController = remember { LifecycleCameraController(context) }
    // The constant key runs this once per entry into composition. The controller is bound to the
    // lifecycle owner so the camera opens and closes with it, then attached to the PreviewView so
    // frames appear.
    LaunchedEffect(key1 = 1) {
        preview.setSurfaceProvider(previewView.surfaceProvider)
        cameraController.bindToLifecycle(lifecycleOwner)
        previewView.controller = cameraController
    }

    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            factory = { previewView },
            modifier = Modifier
                .fillMaxSize(),
        )
        // Each tap captures from the back camera through the shared controller. CameraView tags
        // the resulting Uri as PHOTO.
        Icon(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .padding(bottom = 17.dp)
                .padding(bottom = bottomOffset)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(
                        radius = 48.dp,
                        color = gray80,
                    )

                ) {
                    takePhoto(
                        controller = cameraController,
                        cameraSelector = cameraSelector,
                        context = context,
                        onPhotoTaken = onPhotoTaken
                    )
                },
            painter = painterResource(id = R.drawable.ic_capture),
            tint = Color.Unspecified,
            contentDescription = null
        )
    }
}

@Composable
fun GalleryButton(
    modifier: Modifier = Modifier,
    onGalleryPictureChoose: (Uri) -> Unit,
) {
    // showDialog drives the rationale dialog. shouldGoToSettings drives the settings dialog shown
    // after a denial when the system no longer offers a rationale.
    val showDialog = remember { mutableStateOf(false) }
    val shouldGoToSettings = remember { mutableStateOf(false) }
    val readImageExternalPermission = PermissionUtils.getReadImagePermission()
    val context = LocalContext.current
    val activity = context.findActivity()

    // Photo-picker launcher. A null result means nothing was chosen, so nothing is reported.
    val imageFromGalleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) {
        if (it != null) {
            onGalleryPictureChoose(it)
        }
    }

    // ACTION_PICK launcher. A result without Intent data, such as a cancelled pick, is ignored.
    val imageFromGalleryTakenLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            if (it.data != null) {
                onGalleryPictureChoose(it.data!!.data!!)
            }
        }

    // The result is ignored, because the next tap checks the permission again.
    val goToSettingsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { },
    )

    // On a grant the ACTION_PICK picker opens at once, so the user does not have to tap again.
    val galleryPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            imageFromGalleryTakenLauncher.launch(
                Intent(
                    Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
            )
        } else {
            // After a denial, a false rationale answer is read as "don't ask again", so the
            // settings dialog is offered instead of another request.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity!!,
                    readImageExternalPermission
                )
            ) {
                shouldGoToSettings.value = true
            }
        }
    }

    // The gallery button's tap logic is tried in order: the photo picker first, then ACTION_PICK
    // when the read permission is already held, then the permission flow.
    RoundedTransparentButton(
        modifier = modifier,
        painter = painterResource(id = R.drawable.ic_image_gallery),
        onClick = {
            when {
                // The photo picker needs no storage permission, so it is preferred whenever
                // PermissionUtils allows it.
                PermissionUtils.shouldUsePhotoPicker() -> {
                    imageFromGalleryLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                }

                PermissionUtils.isPermissionGranted(readImageExternalPermission) -> {
                    imageFromGalleryTakenLauncher.launch(
                        Intent(
                            Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        )
                    )
                }

                else -> {
                    // A true rationale answer means the user has denied before, so the dialog
                    // explains the need before asking again. Otherwise the request is made
                    // directly.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            activity!!,
                            readImageExternalPermission
                        )
                    ) {
                        showDialog.value = true
                    } else {
                        galleryPermissionLauncher.launch(readImageExternalPermission)
                    }
                }
            }
        }
    )

    // Confirming starts the permission request and closes the dialog. Dismissing only closes it.
    if (showDialog.value) {
        CHAlertDialog(
            text = String.format(
                stringResource(R.string.gallery_access_not_granted),
                stringResource(R.string.gallery),
            ),
            confirmText = stringResource(R.string.grant_access),
            onConfirmButtonClicked = {
                galleryPermissionLauncher.launch(readImageExternalPermission)
                showDialog.value = false
            },
            dismissText = stringResource(R.string.cancel),
            onDismiss = {
                showDialog.value = false
            }
        )
    }

    // The dialog closes after confirm whether or not the settings screen could be opened. An
    // ActivityNotFoundException only shows a generic toast.
    if (shouldGoToSettings.value) {
        CHAlertDialog(
            text = String.format(
                stringResource(R.string.permission_rationale_text),
                stringResource(R.string.gallery)
            ),
            confirmText = stringResource(R.string.go_to_settings),
            onConfirmButtonClicked = {
                try {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    )
                    // The "package:" scheme targets this app's own details page in system
                    // settings.
                    val uri = Uri.parse("package:" + context.packageName)
                    intent.data = uri
                    goToSettingsLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, context.getString(R.string.generic_error), Toast.LENGTH_SHORT).show()
                }
                shouldGoToSettings.value = false
            },
            dismissText = stringResource(R.string.cancel),
            onDismiss = { shouldGoToSettings.value = false }
        )
    }
}

@Composable
private fun CameraPermissionView(
    modifier: Modifier,
    onPermissionGranted: () -> Unit,
    onPermissionComplete: () -> Unit,
) {
    val context = LocalContext.current
    val activity = context.findActivity()!!
    // Re-evaluated on every recomposition. It is true when the user has denied the permission
    // before and the system still allows asking again.
    val isRequestRationaleShown = activity.let {
        ActivityCompat.shouldShowRequestPermissionRationale(
            it,
            Manifest.permission.CAMERA
        )
    }

    // Saveable, so the settings button survives configuration changes.
    val isPermanentlyDenied = rememberSaveable { mutableStateOf(false) }

    // A denial counts as permanent when the system no longer wants a rationale. Completion is
    // reported after a grant or an ordinary denial, but not while the stored flag says permanent.
    // The caller then keeps waiting until settings grant the permission and CameraView's granted
    // branch reports it.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            onPermissionGranted()
        } else {
            isPermanentlyDenied.value =
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.CAMERA
                )
        }
        if (!isPermanentlyDenied.value) {
            onPermissionComplete()
        }
    }

    // On return from settings, the permission is checked again and only a grant is acted on. The
    // grant flips CameraView's flag, which swaps in the preview.
    val goToSettingsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            if (PermissionUtils.isPermissionGranted(Manifest.permission.CAMERA)) {
                onPermissionGranted()
            }
        },
    )

    // On first display, the permission is requested straight away unless a rationale is due. In
    // that case the on-screen text and button serve as the rationale, and completion is reported
    // right away.
    LaunchedEffect(key1 = Unit) {
        if (!isRequestRationaleShown) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            onPermissionComplete()
        }
    }

    Box(
        modifier = modifier
            .background(color = gray75),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(all = 68.dp),
            verticalArrangement = Arrangement.spacedBy(
                space = 24.dp,
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.camera_permission_text),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge.copy(
                    color = Color.White
                )
            )

            // Once the denial is permanent, a new request would not show the system dialog, so the
            // button opens the app's settings page instead.
            if (isPermanentlyDenied.value) {
                PrimaryBlueButton(
                    icon = painterResource(id = R.drawable.ic_gear),
                    text = stringResource(id = R.string.go_to_settings),
                    height = 48,
                    onClick = {
                        try {
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            )
                            val uri = Uri.parse("package:" + context.packageName)
                            intent.data = uri
                            goToSettingsLauncher.launch(intent)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(context, context.getString(R.string.generic_error), Toast.LENGTH_SHORT).show()
                        }
                    }
                )
            } else {
                PrimaryBlueButton(
                    text = stringResource(id = R.string.lets_go),
                    height = 48,
                    onClick = { cameraPermissionLauncher.launch(Manifest.permission.CAMERA) }
                )
            }
        }

        // A dimmed, non-clickable copy of the capture icon, in the same place the live one
        // occupies.
        Icon(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .alpha(0.5f)
                .padding(bottom = 17.dp),
            painter = painterResource(id = R.drawable.ic_capture),
            tint = Color.Unspecified,
            contentDescription = null
        )
    }
}

private fun takePhoto(
    controller: CameraController,
    cameraSelector: CameraSelector,
    context: Context,
    onPhotoTaken: (Uri) -> Unit,
) {
    // When no camera matches the selector, the function returns without calling onPhotoTaken.
    if (!controller.hasCamera(cameraSelector)) {
        return
    }

    // The millisecond timestamp gives each capture a distinct name inside the app's internal files
    // directory.
    val photoFile = File("${context.filesDir}/qa_attachment_${System.currentTimeMillis()}.jpg")
    val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

    // The main-thread executor runs the callbacks on the main thread, where onPhotoTaken can
    // safely change Compose state.
    controller.takePicture(
        outputOptions,
        ContextCompat.getMainExecutor(context),
        object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // Below Android Q, the saved file is rotated by its EXIF orientation and stored
                // again through ImageUtils. From Q on, the saved Uri is passed through as is. A
                // null Uri produces no callback.
                val imageUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    getImageUri(outputFileResults)
                } else {
                    outputFileResults.savedUri
                }

                imageUri?.let { onPhotoTaken(it) }
            }

            // Rotates the saved image by its EXIF orientation and stores the result as a new picture.
            private fun getImageUri(outputFileResults: ImageCapture.OutputFileResults): Uri? {
                // IOException and OutOfMemoryError turn into null, so the capture is dropped
                // without calling onPhotoTaken.
                return try {
                    // With file output options, savedUri is a file Uri, so its path locates the
                    // JPEG just written.
                    val path = outputFileResults.savedUri?.path.orEmpty()
                    val fileImage = File(path)
                    val exif = ExifInterface(fileImage.path)
                    // Only the three plain rotations map to degrees. A missing tag, mirrored
                    // orientations and transposed orientations all give 0f, so those images are
                    // re-saved unrotated.
                    val rotation =
                        when (exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                        )) {
                            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                            else -> 0f
                        }
                    val matrix = Matrix()
                    matrix.postRotate(rotation)
                    val bitmap: Bitmap =
                        FileInputStream(fileImage).use { BitmapFactory.decodeStream(it, null, null) }!!
                    // The bitmap is redrawn through the rotation matrix with filtering on. With
                    // ORIENTATION_ROTATE_90, a 4000×3000 bitmap comes out as 3000×4000, because 90
                    // and 270 swap width and height.
                    val rotatedBitmap =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    val picture = ImageUtils.createPicture(rotatedBitmap)
                    Uri.fromFile(picture!!)
                } catch (e: IOException) {
                    null
                } catch (e: OutOfMemoryError) {
                    null
                }
            }

            // A failed capture is only logged, and onPhotoTaken is not called.
            override fun onError(exception: ImageCaptureException) {
                Log.e("CAMERA", "Photo capture failed: ${exception.message}", exception)
            }
        }
    )
}
