// Stand-in for the device camera behind CameraX (androidx.camera, not served by the registry here;
// there is no camera on the JVM): the picture the next capture hands in. A test or a run sets
// `picture` (or the system property mitevel.camera.picture names an image file); without either
// the capture is a plain grey 640x480 frame.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

public final class StandInLens {
    public static volatile Bitmap picture;

    private StandInLens() { }

    static Bitmap take() {
        if (picture != null) return picture;
        String path = System.getProperty("mitevel.camera.picture");
        Bitmap fromFile = path != null ? BitmapFactory.decodeFile(path) : null;
        if (fromFile != null) return fromFile;
        Bitmap grey = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.GRAY);
        return grey;
    }
}
