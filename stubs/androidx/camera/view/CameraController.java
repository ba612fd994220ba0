// Stand-in for CameraX's CameraController (androidx.camera, not served by the registry here): the
// camera selection and captures through ImageCapture (the picture comes from StandInLens).
package androidx.camera.view;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;

import java.util.concurrent.Executor;

public abstract class CameraController {
    private final ImageCapture imageCapture = new ImageCapture();
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

    CameraController(Context context) { }

    public boolean hasCamera(CameraSelector selector) { return selector != null; }

    public CameraSelector getCameraSelector() { return cameraSelector; }

    public void setCameraSelector(CameraSelector selector) { cameraSelector = selector; }

    public void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        imageCapture.takePicture(options, executor, callback);
    }

    public void takePicture(Executor executor, ImageCapture.OnImageCapturedCallback callback) {
        imageCapture.takePicture(executor, callback);
    }
}
