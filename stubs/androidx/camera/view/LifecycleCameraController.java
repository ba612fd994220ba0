// Stand-in for CameraX's LifecycleCameraController (androidx.camera, not served by the registry here):
// a CameraController bound to a lifecycle owner.
package androidx.camera.view;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCameraController extends CameraController {
    private LifecycleOwner lifecycleOwner;

    public LifecycleCameraController(Context context) { super(context); }

    public void bindToLifecycle(LifecycleOwner owner) { lifecycleOwner = owner; }

    public void unbind() { lifecycleOwner = null; }
}
