package com.mitevel.mitevel.Application;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import com.mitevel.mitevel.Repositories.ConfigurationRepository;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new ApplicationComponentImpl(new ApplicationContextModule(this)));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Keeps the container from being built twice. The casts require this to be a MyApplication
        // and the component to be an ApplicationComponentImpl.
        if(!injected){
            injected = true;
            GeneratedComponent gc = (GeneratedComponent) componentManager.generatedComponent();
            ApplicationComponentImpl app = (ApplicationComponentImpl) gc;
            ConfigurationRepository container = app.createRepositoryContainer();
            ((MyApplication)this).repository = container;
        }
        // Runs only after repository has been assigned.
        super.onCreate();
    }
}
