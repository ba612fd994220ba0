/*
 * Provider whose get returns a new RetainedLifecycleImpl on every call.
 */
package com.mitevel.mitevel.Application;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ComponentFactory implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
