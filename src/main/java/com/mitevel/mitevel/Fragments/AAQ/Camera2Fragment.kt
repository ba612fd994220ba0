/*
 * Shows a live camera preview and captures stills for a subclass. onViewCreated starts a
 * background HandlerThread and calls openCamera once the subclass's texture is ready; openCamera
 * checks the permission, picks a camera, builds a JPEG ImageReader and opens the device. When the
 * device opens, startPreview configures a session holding the preview and reader surfaces, and
 * repeatPreview keeps a repeating preview request running with the current flash mode. takePicture
 * stops that request and sends one still capture whose image the reader saves to a cache file;
 * retakePicture or setFlashOn restarts the preview. onDestroyView releases the shared camera
 * objects.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.core.content.ContextCompat
import com.mitevel.mitevel.Fragments.StandardSupportFragment
import com.mitevel.mitevel.Utils.Views.AutoFitTextureView
import java.io.File

/**
 * Camera screen base: shows the back camera's preview on the subclass's AutoFitTextureView and
 * saves a still as a JPEG file, handed to the subclass when it is a CameraActionsListener.
 */
abstract class Camera2Fragment : StandardSupportFragment() {

    interface CameraActionsListener {
        fun imageAvailable(file: File, rotation: Int)
    }

    private var flashOn = false
    val isFlashOn: Boolean get() = flashOn
    private var cameraDevice: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    private var imageReader: ImageReader? = null
    /**
     * Sensor rotation in degrees from the chosen camera, 0 if not reported; passed with every
     * saved image.
     */
    private var sensorOrientation = 0
    private var thread: HandlerThread? = null
    private var backgroundHandler: Handler? = null

    /**
     * Called again by openCamera, startPreview and every repeatPreview, not cached here.
     */
    protected abstract fun getPreviewLayout(): AutoFitTextureView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Session callbacks, repeating and still requests, and the image save all run on this
        // thread's handler.
        thread = HandlerThread("Camera2Fragment").also { it.start() }
        backgroundHandler = Handler(thread!!.looper)
        val textureView = getPreviewLayout()
        // If the texture is already available its listener would not fire, so the camera opens at
        // once.
        if (textureView.isAvailable) {
            openCamera()
        } else {
            textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = openCamera()
                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
        }
    }

    /**
     * Session, device and reader close in that order and are nulled so later callbacks find
     * nothing; quitSafely lets queued handler work finish first.
     */
    override fun onDestroyView() {
        session?.close()
        cameraDevice?.close()
        imageReader?.close()
        session = null
        cameraDevice = null
        imageReader = null
        thread?.quitSafely()
        thread = null
        super.onDestroyView()
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        val context = context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // On grant, onRequestPermissionsResult calls openCamera again; until then nothing is
            // opened.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            return
        }
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Takes the first back-facing camera, else the first camera listed; with no cameras it
        // returns without opening.
        val cameraId = manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        } ?: manager.cameraIdList.firstOrNull() ?: return
        val characteristics = manager.getCameraCharacteristics(cameraId)
        sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        val textureView = getPreviewLayout()
        // A JPEG size the camera does not list fails the session's configuration: the still takes the largest listed one.
        val jpegSize = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)?.getOutputSizes(ImageFormat.JPEG)?.maxByOrNull { it.width.toLong() * it.height }
        // With no listed JPEG sizes the texture size is used, raised to at least 640 by 480: a
        // 360x600 texture gives 640x600. At most two images are held.
        imageReader = ImageReader.newInstance(jpegSize?.width ?: textureView.width.coerceAtLeast(640), jpegSize?.height ?: textureView.height.coerceAtLeast(480), ImageFormat.JPEG, 2).apply {
            setOnImageAvailableListener({ reader ->
                val image = reader.acquireLatestImage() ?: return@setOnImageAvailableListener
                val buffer = image.planes[0].buffer
                val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
                image.close()
                val file = File(context.cacheDir, "camera_" + System.currentTimeMillis() + ".jpg")
                file.writeBytes(bytes)
                (this@Camera2Fragment as? CameraActionsListener)?.imageAvailable(file, sensorOrientation)
            }, backgroundHandler)
        }
        // Kept to compare in onOpened: if the view was destroyed or recreated before the device
        // opened, the late device is closed instead of stored.
        val openThread = thread
        manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                if (thread == null || thread !== openThread) {
                    camera.close()
                    return
                }
                cameraDevice = camera
                startPreview()
            }
            // Clears the field only when it still holds this device, so a newer device is not
            // dropped.
            override fun onDisconnected(camera: CameraDevice) {
                camera.close()
                if (cameraDevice === camera) cameraDevice = null
            }
            override fun onError(camera: CameraDevice, error: Int) {
                camera.close()
                if (cameraDevice === camera) cameraDevice = null
            }
        }, Handler(Looper.getMainLooper()))
    }

    @Suppress("DEPRECATION")
    private fun startPreview() {
        val camera = cameraDevice ?: return
        val surface = Surface(getPreviewLayout().surfaceTexture ?: return)
        // Both surfaces must be session outputs, since capture requests may target only configured
        // surfaces.
        camera.createCaptureSession(listOf(surface, imageReader!!.surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(captureSession: CameraCaptureSession) {
                session = captureSession
                repeatPreview()
            }
            // A failed configuration leaves session null, so the session calls in repeatPreview
            // and takePicture do nothing.
            override fun onConfigureFailed(captureSession: CameraCaptureSession) {}
        }, backgroundHandler)
    }

    private fun repeatPreview() {
        val camera = cameraDevice ?: return
        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        request.addTarget(Surface(getPreviewLayout().surfaceTexture))
        request.set(CaptureRequest.FLASH_MODE, if (flashOn) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF)
        session?.setRepeatingRequest(request.build(), null, backgroundHandler)
    }

    fun takePicture() {
        val camera = cameraDevice ?: return
        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
        request.addTarget(imageReader!!.surface)
        request.set(CaptureRequest.FLASH_MODE, if (flashOn) CaptureRequest.FLASH_MODE_SINGLE else CaptureRequest.FLASH_MODE_OFF)
        // The preview stays frozen after this until retakePicture or setFlashOn starts the
        // repeating request again.
        session?.stopRepeating()
        session?.capture(request.build(), null, backgroundHandler)
    }

    fun retakePicture() {
        repeatPreview()
    }

    fun setFlashOn(on: Boolean) {
        flashOn = on
        repeatPreview()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // Only the first result is read since one permission is requested; an empty result array
        // goes to super.
        if (requestCode == REQUEST_CAMERA && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {
        private const val REQUEST_CAMERA = 7001
    }
}
