/*
 * Wraps a NavHostController in an AbstractRouter by passing it straight to the superclass
 * constructor.
 */
package com.mitevel.mitevel.ui.Components.camera;

import androidx.navigation.NavHostController;

import app.core.AbstractRouter;

public final class CameraNavHostView extends AbstractRouter {
    public CameraNavHostView(NavHostController destination) {
        super(destination);
    }
}
