/*
 * Hands out the shared FullScreenCropImageRouteSerializer instance as the serializer for this
 * route.
 */
package com.mitevel.mitevel.ui.Components.camera;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class CameraRouteCompanion {

@NotNull
public KSerializer serializer() {
    return FullScreenCropImageRouteSerializer.instance;
    }
}
