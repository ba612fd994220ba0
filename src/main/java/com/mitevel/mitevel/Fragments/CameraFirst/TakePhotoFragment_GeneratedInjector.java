/*
 * Single-method contract an injection component implements to fill this TakePhotoFragment's
 * members.
 */
package com.mitevel.mitevel.Fragments.CameraFirst;

public interface TakePhotoFragment_GeneratedInjector {
  void injectTakePhotoFragment(TakePhotoFragment takePhotoFragment);
}
