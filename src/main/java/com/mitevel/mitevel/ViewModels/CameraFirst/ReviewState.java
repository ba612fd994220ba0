/*
 * Singleton camera-flow state with no data, compared by identity because equals is not overridden.
 */
package com.mitevel.mitevel.ViewModels.CameraFirst;

public final class ReviewState extends CameraFirstState {
    public static final ReviewState instance = new ReviewState();
}
