package com.mitevel.mitevel.ui.Components.camera;

import androidx.navigation.d0_2;

import app.core.AbstractRouter;

/**
 * Adds no behavior; the destination goes straight to AbstractRouter.
 */
public final class CameraNavHostView extends AbstractRouter {
    public CameraNavHostView(d0_2 destination) {
        super(destination);
    }
}
