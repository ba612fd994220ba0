/*
 * A base fragment that connects itself to Hilt. On attach it wraps the host context, creates a
 * FragmentComponentManager on first use, and uses the generated component once. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory all go through the same Hilt helpers,
 * so views and view models see the wrapped context. The setup order is: super.onAttach, then the
 * wrapper, then the single component step; nothing here clears contextWrapper or injected
 * afterwards. Both kinds run the same steps and differ only in the one-time component cast.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.mitevel.mitevel.Fragments.FragmentMarkerInterface;

/**
 * Shared base for two fragments chosen by kind. Kind 0 must be a StudentTutorInteractionFragment
 * (the cast in onAttach throws ClassCastException otherwise); any other kind is the older
 * Fragments.NotificationsFragment.
 */
public abstract class HiltBaseDialogFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created once by ensureComponentManager or ensureDialogComponentManager from the first host
     * context, and returned by getContext from then on.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set together with the wrapper. It lets getContext keep returning the wrapper after
     * super.getContext() becomes null on detach.
     */
    public boolean injected;
    /**
     * volatile together with the lock lets generatedComponent() create the holder once across threads and skip
     * locking once it is set.
     */
    public volatile FragmentComponentManager componentHolder = null;
    /**
     * Final, so an instance never switches branches after construction.
     */
    public final int kind;
    /**
     * Used only to serialize the creation of componentHolder.
     */
    public final Object lock = new Object();
    /**
     * Set by whichever onAttach overload runs first. Nothing here resets it, so the component step
     * runs once per instance.
     */
    public boolean injectionDone = false;

    public HiltBaseDialogFragment(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAttach(Context context) {
        // Both onAttach overloads may run. injectionDone limits the generatedComponent() cast and setup to the
        // first of them.
        switch (this.kind) {
            case 0:
                super.onAttach(context);
                // The wrapper must exist before generatedComponent() is asked for the component.
                ensureComponentManager();
                // The flag is set before the cast and injection, so the other overload does not
                // repeat them on a later attach.
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    // generatedComponent() creates the manager on first use. The cast throws
                    // ClassCastException if the component does not implement the injector
                    // interface.
                    StudentTutorInteractionFragment_GeneratedInjector injector = (StudentTutorInteractionFragment_GeneratedInjector) generatedComponent();
                    StudentTutorInteractionFragment fragment = (StudentTutorInteractionFragment) this;
                    // Fills the fragment's injected members. This happens in onAttach, which comes
                    // before onCreate, so those members are ready from onCreate onward.
                    injector.injectStudentTutorInteractionFragment(fragment);
                }
                return;
            default:
                super.onAttach(context);
                ensureDialogComponentManager();
                if (!this.injectionDone) {
                    // For this kind the component is only cast to FragmentMarkerInterface and
                    // checked for null by getClass(). No members are injected here.
                    this.injectionDone = true;
                    ((FragmentMarkerInterface) generatedComponent()).getClass();
                }
                return;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        switch (this.kind) {
            case 0: {
                // The Activity overload repeats the Context path and adds a check against
                // reattaching to a different activity.
                super.onAttach(activity);
                ContextWrapper contextWrapper = this.contextWrapper;
                // The condition holds on first attach, when no wrapper exists yet, or when
                // FragmentComponentManager.findActivity of the wrapper is this activity. The message rules out reattaching to a
                // different Context.
                Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Called after the check. On a valid reattach the wrapper already exists, so the
                // existing one is kept and no new one is built.
                ensureComponentManager();
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    StudentTutorInteractionFragment_GeneratedInjector injector = (StudentTutorInteractionFragment_GeneratedInjector) generatedComponent();
                    StudentTutorInteractionFragment fragment = (StudentTutorInteractionFragment) this;
                    injector.injectStudentTutorInteractionFragment(fragment);
                }
                return;
            }
            default: {
                super.onAttach(activity);
                ContextWrapper contextWrapper = this.contextWrapper;
                // Same reattach check as kind 0, with the same IllegalStateException if it fails.
                Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureDialogComponentManager();
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    ((FragmentMarkerInterface) generatedComponent()).getClass();
                }
                return;
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
            case 0:
                // The second null test inside the lock keeps a thread that waited on the lock from
                // replacing a manager that another thread has just built.
                if (this.componentHolder == null) {
                    synchronized (this.lock) {
                        if (this.componentHolder == null) {
                            this.componentHolder = new FragmentComponentManager(this);
                        }
                    }
                }
                // Both kinds build the same manager type. The kind only affects which interface
                // the caller in onAttach casts the result to.
                return this.componentHolder.generatedComponent();
            default:
                if (this.componentHolder == null) {
                    synchronized (this.lock) {
                        if (this.componentHolder == null) {
                            this.componentHolder = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentHolder.generatedComponent();
        }
    }

    @Override
    public final Context getContext() {
        switch (this.kind) {
            case 0:
                // Before attach, with no host context and no wrapper, this returns null as
                // Fragment.getContext does. Once injected, it returns the wrapper even after
                // detach. For example, after onAttach has run, injected is true, so the wrapper is
                // returned whatever super.getContext() gives.
                if (super.getContext() == null && !this.injected) {
                    return null;
                }
                // Builds the wrapper if getContext is reached with a host context but before
                // onAttach has set one up.
                ensureComponentManager();
                return this.contextWrapper;
            default:
                if (super.getContext() == null && !this.injected) {
                    return null;
                }
                ensureDialogComponentManager();
                return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.kind) {
            case 0:
                // Hilt's DefaultViewModelFactories wraps the default factory, so ViewModelProvider
                // lookups on this fragment go through Hilt. Both kinds do the same.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.kind) {
            case 0: {
                LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
                // Views are inflated through a clone built around a FragmentContextWrapper of the inflater and
                // this fragment, not the host's own inflater.
                return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
            }
            default: {
                // Same inflater cloning as kind 0.
                LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
            }
        }
    }

    /**
     * Idempotent: only the first call, when there is no wrapper yet, builds one, so the wrapper
     * stays tied to the first host context. Setting injected here is what lets getContext keep
     * answering after detach.
     */
    public void ensureComponentManager() {
        if (this.contextWrapper == null) {
            // super.getContext() is the host's unwrapped context. Calling this.getContext() here
            // would re-enter this method while the wrapper is still null.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            this.injected = true;
        }
    }

    /**
     * Same steps as ensureComponentManager. onAttach and getContext use this method for every kind
     * other than 0.
     */
    public void ensureDialogComponentManager() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            this.injected = true;
        }
    }
}
