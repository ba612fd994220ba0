/*
 * Binding happens later, on the main thread, once the camera provider is ready. So getImageCapture
 * throws until then, and callers check isImageCaptureInitialized first. viewFinder must be set
 * before that moment.
 */
package com.mitevel.mitevel.Fragments.CameraFirst

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Camera base of TakePhotoFragment: startCamera binds the back camera's preview (into viewFinder)
 * and a still capture to the view's lifecycle; getImageCapture hands that capture out once bound.
 */
abstract class BaseCameraFragment : Fragment() {
    var viewFinder: PreviewView? = null
    private var imageCapture: ImageCapture? = null
    private var cameraPermissionDialogSeen = false

    fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            val preview = Preview.Builder().build()
            // viewFinder!! throws if no preview view has been assigned by the time the provider
            // listener runs.
            preview.setSurfaceProvider(viewFinder!!.surfaceProvider)
            val capture = ImageCapture.Builder().build()
            val provider = providerFuture.get()
            // Clears this provider's earlier bindings, so calling startCamera again replaces the
            // old preview and capture instead of adding to them.
            provider.unbindAll()
            provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
            // Stored only after bindToLifecycle returns, so a failed bind leaves
            // isImageCaptureInitialized false.
            imageCapture = capture
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    fun isImageCaptureInitialized(): Boolean = imageCapture != null

    fun getImageCapture(): ImageCapture = imageCapture!!

    fun setHasSeenCameraPermissionDialog(seen: Boolean) {
        cameraPermissionDialogSeen = seen
    }
}
