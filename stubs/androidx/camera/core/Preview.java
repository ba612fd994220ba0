// Stand-in for CameraX's Preview use case (androidx.camera, not served by the registry here): holds
// the surface provider the preview would draw into; no frames are streamed.
package androidx.camera.core;

public final class Preview {
    public interface SurfaceProvider { }

    private SurfaceProvider surfaceProvider;

    private Preview() { }

    public void setSurfaceProvider(SurfaceProvider provider) { surfaceProvider = provider; }

    public SurfaceProvider getSurfaceProvider() { return surfaceProvider; }

    public static final class Builder {
        public Preview build() { return new Preview(); }
    }
}
