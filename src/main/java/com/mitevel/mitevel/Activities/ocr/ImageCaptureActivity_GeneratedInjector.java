/*
 * Declares the activity-component entry point that Hilt_ImageCaptureActivity casts its component
 * to in order to inject an ImageCaptureActivity.
 */
package com.mitevel.mitevel.Activities.ocr;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ImageCaptureActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ImageCaptureActivity_GeneratedInjector {
  void injectImageCaptureActivity(ImageCaptureActivity imageCaptureActivity);
}
