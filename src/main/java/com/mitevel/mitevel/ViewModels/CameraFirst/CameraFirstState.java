/*
 * Abstract base for the camera flow's state objects; it holds no data.
 */
package com.mitevel.mitevel.ViewModels.CameraFirst;

public abstract class CameraFirstState {}
