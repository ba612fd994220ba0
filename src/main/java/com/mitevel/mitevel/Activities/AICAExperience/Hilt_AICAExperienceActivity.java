/*
 * Hilt base for AICAExperienceActivity that injects its dependencies once the activity's context
 * becomes available. It does this by casting itself to the component holder and calling the
 * matching injector interface.
 */
package com.mitevel.mitevel.Activities.AICAExperience;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.mitevel.mitevel.Activities.Core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AICAExperienceActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AICAExperienceActivity() {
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
    // The injected flag makes injection run at most once, even if inject is reached again.
    if (!injected) {
      injected = true;
      ((AICAExperienceActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAICAExperienceActivity(UnsafeCasts.<AICAExperienceActivity>unsafeCast(this));
    }
  }
}
