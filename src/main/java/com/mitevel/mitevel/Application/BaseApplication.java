/*
 * Application base that owns a Hilt ApplicationComponentManager. The manager builds the singleton
 * component from the generated builder, with an application context module wrapping this instance.
 * generatedComponent returns that component, and onCreate asks for it once so it exists before the
 * framework's onCreate runs.
 */
package com.mitevel.mitevel.Application;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    /**
     * The lambda runs only when the component is first requested; the manager keeps and reuses the
     * built component after that.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> DaggerMyApplication_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(this)).build());

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Keeps the container from being built twice. MyApplication.repository waits with
        // ConfigurationRepository (README).
        if(!injected){
            injected = true;
            // The result is not used; the call is made only so the component gets built.
            GeneratedComponent gc = (GeneratedComponent) componentManager.generatedComponent();
        }
        // Runs only after the container has been built.
        super.onCreate();
    }
}
