// Stand-in for CameraX's ImageCapture use case (androidx.camera, not served by the registry here):
// a capture takes the picture StandInLens hands in, saves it as JPEG to the requested file or hands
// it over in memory, and reports on the given executor.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture {
    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) { image.close(); }

        public void onError(ImageCaptureException exception) { }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) { this.file = file; }

        public static final class Builder {
            private final File file;

            public Builder(File file) { this.file = file; }

            public OutputFileOptions build() { return new OutputFileOptions(file); }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) { this.savedUri = savedUri; }

        public Uri getSavedUri() { return savedUri; }
    }

    public static final class Builder {
        public ImageCapture build() { return new ImageCapture(); }
    }

    private int targetRotation;

    public int getTargetRotation() { return targetRotation; }

    public void setTargetRotation(int rotation) { targetRotation = rotation; }

    /**
     * Unlike CameraX, where a capture needs the use case bound to a camera and runs in the
     * background, this stub takes the StandInLens picture and writes the file on the caller's
     * thread. Only the callback goes through the executor.
     */
    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Bitmap bitmap = rotated(StandInLens.take());
        try (OutputStream out = new FileOutputStream(options.file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            Uri uri = Uri.fromFile(options.file);
            executor.execute(() -> callback.onImageSaved(new OutputFileResults(uri)));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCaptureException.ERROR_FILE_IO, e.getMessage(), e)));
        }
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        Bitmap bitmap = rotated(StandInLens.take());
        executor.execute(() -> callback.onCaptureSuccess(new ImageProxy() {
            @Override public int getWidth() { return bitmap.getWidth(); }
            @Override public int getHeight() { return bitmap.getHeight(); }
            @Override public Bitmap toBitmap() { return bitmap; }
            @Override public void close() { }
        }));
    }

    // Surface.ROTATION_* (0..3) turns the picture upright for the display, as the device would.
    private Bitmap rotated(Bitmap bitmap) {
        if (targetRotation == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(-90f * targetRotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
}
