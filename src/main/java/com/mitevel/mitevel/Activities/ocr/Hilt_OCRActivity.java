/*
 * Base class for OCRActivity that runs Hilt member injection once, when the activity's context
 * becomes available. The constructor registers a context listener, and that listener calls inject.
 * inject casts this activity to its component holder and asks the component, as an
 * OCRActivity_GeneratedInjector, to inject it.
 */
package com.mitevel.mitevel.Activities.ocr;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.mitevel.mitevel.Activities.Core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OCRActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_OCRActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_OCRActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes repeated inject calls, from the listener or anywhere else, inject only once.
    if (!injected) {
      injected = true;
      ((OCRActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectOCRActivity(UnsafeCasts.<OCRActivity>unsafeCast(this));
    }
  }
}
