/*
 * Singleton camera-flow state with no data, compared by identity because equals is not overridden.
 */
package com.mitevel.mitevel.ViewModels.CameraFirst;

public final class RetakeState extends CameraFirstState {
    public static final RetakeState instance = new RetakeState();
}
