/*
 * Returns the single CropImageRouteSerializer instance whenever serializer() is called; the class
 * keeps no state.
 */
package com.mitevel.mitevel.ui.home;

import org.jetbrains.annotations.NotNull;

import app.serialization.KSerializer;

public final class HomeStateCompanion {
    @NotNull
    public final KSerializer serializer() {
        return CropImageRouteSerializer.INSTANCE;
    }
}
