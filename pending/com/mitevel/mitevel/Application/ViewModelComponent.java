/*
 * Serves as the activity-retained component between the application component and AppComponent:
 * ApplicationComponentImpl creates it, and each build() of its activity builder creates an
 * AppComponent tied to this instance. It keeps one lazily created lifecycle object that every
 * caller of getActivityRetainedLifecycle shares.
 */
package com.mitevel.mitevel.Application;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ViewModelComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final Provider viewModelProvider;

    public final ApplicationComponentImpl componentImpl;
    public final ViewModelComponent self = this;

    public ViewModelComponent(ApplicationComponentImpl applicationComponentImpl) {
        this.componentImpl = applicationComponentImpl;
        // The provider is created once per component, from a new ComponentFactory.
        this.viewModelProvider = DoubleCheck.provider(new ComponentFactory());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is discarded. Each build() yields a new AppComponent that shares
                // this retained component.
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new AppComponent(componentImpl, self);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the same object on every call for this component. A provider value of another
        // type throws ClassCastException.
        return (ActivityRetainedLifecycle) viewModelProvider.get();
    }
}
