/*
 * Base for ImageCaptureActivity that runs Hilt injection when the activity's context becomes
 * available: the constructor registers a context listener, and inject casts this to reach the
 * activity component and calls injectImageCaptureActivity on it.
 */
package com.mitevel.mitevel.Activities.ocr;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.mitevel.mitevel.Activities.Core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ImageCaptureActivity extends BaseActivity {
  /**
   * Makes inject run the injector only once, even if it is called again after the context
   * listener.
   */
  private boolean injected = false;

  Hilt_ImageCaptureActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ImageCaptureActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<ImageCaptureActivity>unsafeCast(this)).generatedComponent()).injectImageCaptureActivity(UnsafeCasts.<ImageCaptureActivity>unsafeCast(this));
    }
  }
}
