/*
 * Passes the system's memory-pressure callbacks on to a MemoryUsageListener so it can free
 * resources, and ignores configuration changes.
 */
package com.mitevel.mitevel.System;

import android.content.ComponentCallbacks;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.mitevel.mitevel.Intefaces.MemoryUsageListener;

public class CHComponentCallBack implements ComponentCallbacks, ComponentCallbacks2 {

    private MemoryUsageListener listener;

    /**
     * The listener is used without a null check, so it must not be null.
     */
    public CHComponentCallBack(MemoryUsageListener listener){
        this.listener = listener;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {
        listener.releaseResources();
    }

    @Override
    public void onTrimMemory(int level) {
        // The trim level is never checked, so every trim notice causes the same release as
        // onLowMemory.
        listener.releaseResources();
    }
}
