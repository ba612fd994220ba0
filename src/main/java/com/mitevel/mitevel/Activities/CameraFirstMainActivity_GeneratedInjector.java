/*
 * Hilt component hook that performs field injection into a CameraFirstMainActivity.
 */
package com.mitevel.mitevel.Activities;

public interface CameraFirstMainActivity_GeneratedInjector {
  void injectCameraFirstMainActivity(CameraFirstMainActivity cameraFirstMainActivity);
}
