package com.mitevel.mitevel.Application;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * The application's DI container while the Hilt component (DaggerMyApplication_HiltComponents_SingletonC)
 * waits in pending/ with the activities, fragments and view models it injects (README): it holds
 * the application context module. BaseApplication builds it once through its component manager.
 */
public final class ApplicationContainer implements GeneratedComponent, dagger.hilt.internal.GeneratedComponent {
    private final ApplicationContextModule applicationContextModule;

    public ApplicationContainer(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public Context getApplicationContext() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }
}
