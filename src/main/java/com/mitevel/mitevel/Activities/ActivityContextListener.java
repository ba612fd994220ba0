/*
 * Runs the injection step for one of four activities once its context is available, chosen by
 * index. Indexes 0 and 2 set the activity's injected flag and fetch its generated component, while
 * 1 and any other value call the activity's own inject(). owner must be the activity type matching
 * its index, or the cast throws ClassCastException.
 */
package com.mitevel.mitevel.Activities;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import androidx.activity.ComponentActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final int index;
    public final ComponentActivity owner;

    public ActivityContextListener(ComponentActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    ((AbstractQaActivity) this.owner).inject();
                    return;
                }
                DeveloperActivity developerActivity = (DeveloperActivity) this.owner;
                // The injected flag makes this step run at most once per activity instance, even
                // if the listener fires again.
                if (!developerActivity.injected) {
                    developerActivity.injected = true;
                    ((DeveloperActivity_GeneratedInjector) developerActivity.generatedComponent()).getClass();
                }
                return;
            }
            ((CameraFirstMainActivity) this.owner).inject();
            return;
        }
        AICASuggestionsActivity aicaSuggestionsActivity = (AICASuggestionsActivity) this.owner;
        if (!aicaSuggestionsActivity.injected) {
            aicaSuggestionsActivity.injected = true;
            ((AICASuggestionsActivity_GeneratedInjector) aicaSuggestionsActivity.generatedComponent()).getClass();
        }
    }
}
