package com.mitevel.mitevel.Fragments.AAQ.STI;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base for RatingDialogFragment only. Attach casts this instance to that type, so any other
 * subclass throws ClassCastException.
 */
public abstract class HiltBaseFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean injected;
    /**
     * volatile with the double-checked lock in generatedComponent() lets the holder be built once, and later calls
     * skip the lock.
     */
    public volatile FragmentComponentManager componentHolder = null;
    public final Object lock = new Object();
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before generatedComponent() is called. injectionDone keeps the cast and setup to
        // one run even if both onAttach overloads fire.
        ensureComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((FragmentComponentEntryPoint) generatedComponent()).getClass();
            RatingDialogFragment fragment = (RatingDialogFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds on first attach, when there is no wrapper yet, or when FragmentComponentManager.findActivity of
        // the wrapper is this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((FragmentComponentEntryPoint) generatedComponent()).getClass();
            RatingDialogFragment fragment = (RatingDialogFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only before the first attach. Once injected, the wrapper is returned even
        // if the host context is gone.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation goes through a clone built around a FragmentContextWrapper of the inflater and this fragment,
        // not through the original inflater.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager() {
        // Builds the wrapper only once, so later calls, including after detach, keep the first
        // one.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            this.injected = true;
        }
    }
}
