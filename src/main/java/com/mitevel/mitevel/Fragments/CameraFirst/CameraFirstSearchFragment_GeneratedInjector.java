/*
 * Declares the method a component implements to inject members into a CameraFirstSearchFragment.
 */
package com.mitevel.mitevel.Fragments.CameraFirst;

public interface CameraFirstSearchFragment_GeneratedInjector {
  void injectCameraFirstSearchFragment(CameraFirstSearchFragment cameraFirstSearchFragment);
}
