package com.mitevel.mitevel.Application;

import android.app.Application;

import holder.MultiTypeHolder;

import com.mitevel.mitevel.Repositories.ConfigurationRepository;

public abstract class BaseApplication extends Application implements Ja.b_2 {
    public boolean injected = false;
    public final Ha.f_2 componentManager = new Ha.f_2(new MultiTypeHolder(this, 29));

    @Override
    public final Object c() {
        return componentManager.c();
    }

    @Override
    public void onCreate() {
        // Keeps the container from being built twice. The casts require this to be a MyApplication
        // and the component to be an ApplicationComponentImpl.
        if(!injected){
            injected = true;
            GeneratedComponent gc = (GeneratedComponent) componentManager.c();
            ApplicationComponentImpl app = (ApplicationComponentImpl) gc;
            ConfigurationRepository container = app.createRepositoryContainer();
            ((MyApplication)this).repository = container;
        }
        // Runs only after repository has been assigned.
        super.onCreate();
    }
}
