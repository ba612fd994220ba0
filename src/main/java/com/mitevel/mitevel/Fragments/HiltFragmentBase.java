/*
 * Gives a DialogFragment the Hilt setup it needs: a lazily created component manager, a context
 * wrapper, and Hilt's default ViewModel factory. The wrapper is returned from getContext and used
 * for layout inflation. It is created on the first onAttach, or on the first getContext call after
 * attachment, and then kept. Either onAttach overload runs the one-time injection step guarded by
 * injected. The Activity overload first checks that the fragment is not being attached to a
 * different activity.
 */
package com.mitevel.mitevel.Fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

abstract public class HiltFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set on the first onAttach, so the injection step runs once even if both overloads are
     * called.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this fragment go through Hilt's
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper contextWrapper;

    public boolean wrapperCreated;

    @Override
    public final Context getContext() {
        // Before attachment no wrapper exists and null is returned. Once the wrapper has been
        // created, it is returned even after the fragment detaches.
        if (super.getContext() == null && !wrapperCreated) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The entry point declares no members, so only the types are checked here
            HiltFragmentEntryPoint entryPoint = (HiltFragmentEntryPoint)
                    generatedComponent();
            // Only a PrivacyPolicyDialogFragment subclass passes this cast.
            PrivacyPolicyDialogFragment fragment = (PrivacyPolicyDialogFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A fragment that already has a wrapper must be reattached to the same activity; otherwise
        // checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The entry point declares no members, so only the types are checked here
            HiltFragmentEntryPoint entryPoint = (HiltFragmentEntryPoint)
                    generatedComponent();
            PrivacyPolicyDialogFragment fragment = (PrivacyPolicyDialogFragment) this;
        }
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and is never reset in this class, so later calls keep the
        // first one.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            wrapperCreated = true;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context wrapped around this fragment
        // instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
