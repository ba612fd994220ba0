package com.mitevel.mitevel.Fragments.AAQ.STI;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for RatingDialogFragment only. Attach casts this instance to that type, so any other
 * subclass throws ClassCastException.
 */
public abstract class HiltBaseFragment extends S7.k_2 implements Ja.b_2 {

    public Ha.h_2 contextWrapper;
    public boolean injected;
    /**
     * volatile with the double-checked lock in c() lets the holder be built once, and later calls
     * skip the lock.
     */
    public volatile Ha.f_2 componentHolder = null;
    public final Object lock = new Object();
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before c() is called. injectionDone keeps the cast and setup to
        // one run even if both onAttach overloads fire.
        ensureComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((FragmentComponentEntryPoint) c()).getClass();
            RatingDialogFragment fragment = (RatingDialogFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Ha.h_2 contextWrapper = this.contextWrapper;
        // The condition holds on first attach, when there is no wrapper yet, or when Ha.f_2.b of
        // the wrapper is this same activity.
        h7.a_2.i(contextWrapper == null || Ha.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((FragmentComponentEntryPoint) c()).getClass();
            RatingDialogFragment fragment = (RatingDialogFragment) this;
        }
    }

    @Override
    public final Object c() {
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new Ha.f_2(this);
                }
            }
        }
        return this.componentHolder.c();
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
        return R5.j.v(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation goes through a clone built around a Ha.h_2 of the inflater and this fragment,
        // not through the original inflater.
        return onGetLayoutInflater.cloneInContext(new Ha.h_2(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager() {
        // Builds the wrapper only once, so later calls, including after detach, keep the first
        // one.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new Ha.h_2(context, this);
            com.facebook.appevents.cloudbridge.c_2.z(super.getContext());
            this.injected = true;
        }
    }
}
