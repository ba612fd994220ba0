package com.mitevel.mitevel.ui.Components.camera;

import org.jetbrains.annotations.NotNull;

public final class CameraRouteCompanion {

/**
 * Returns the same shared serializer instance on every call.
 */
@NotNull
public Fc.a_2 serializer() {
    return FullScreenCropImageRouteSerializer.instance;
    }
}
