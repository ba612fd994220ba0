// Stand-in for CameraX's PreviewView (androidx.camera, not served by the registry here): the view a
// camera preview shows in; here a plain dark frame that holds its controller.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() { };
    private CameraController controller;

    public PreviewView(Context context) { this(context, null); }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public Preview.SurfaceProvider getSurfaceProvider() { return surfaceProvider; }

    public CameraController getController() { return controller; }

    public void setController(CameraController controller) { this.controller = controller; }
}
