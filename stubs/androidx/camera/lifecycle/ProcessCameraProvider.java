// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle, not served by the
// registry here): holds the use cases bound to a lifecycle owner; captures go through the bound
// ImageCapture (the picture comes from StandInLens).
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<Object> bound = new ArrayList<>();

    private ProcessCameraProvider() { }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, Object... useCases) {
        bound.addAll(Arrays.asList(useCases));
    }

    public void unbindAll() { bound.clear(); }
}
