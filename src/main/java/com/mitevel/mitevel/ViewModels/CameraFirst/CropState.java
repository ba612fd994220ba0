/*
 * Singleton camera-flow state with no data, compared by identity because equals is not overridden.
 */
package com.mitevel.mitevel.ViewModels.CameraFirst;

public final class CropState extends CameraFirstState {
    public static final CropState instance = new CropState();
}
