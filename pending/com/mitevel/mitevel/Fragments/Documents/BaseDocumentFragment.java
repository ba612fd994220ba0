package com.mitevel.mitevel.Fragments.Documents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.radaee.reader.PDFViewFragment;

/**
 * Fragments built on this base get their context, view-model factory and layout inflater wrapped
 * here; these overrides are final, so subclasses cannot skip them.
 */
public abstract class BaseDocumentFragment extends PDFViewFragment implements Ja.b_2 {
    public Ha.h_2 componentContext;
    public volatile Ha.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final Object c() {
        // Double-checked locking: componentManager is volatile so another thread sees a fully
        // built instance, and the lock makes sure it is built only once.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Ha.f_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final Context getContext() {
        // Before attach super.getContext() is null, so null is returned unless a wrapper was
        // already built.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return R5.j.v(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContext() {
        // Only the first call builds the wrapper; later calls keep it, even after a new attach.
        if (this.componentContext == null) {
            this.componentContext = new Ha.h_2(super.getContext(), this);
            com.facebook.appevents.cloudbridge.c_2.z(super.getContext());
            this.contextInjected = true;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((DocumentFragmentInjector) c()).getClass();
            UnlockedDocFragment unlockedDocFragment = (UnlockedDocFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Ha.h_2 contextWrapper = this.componentContext;
        // The check passes when no wrapper exists yet or when Ha.f_2.b of the wrapper is this
        // activity.
        h7.a_2.i(contextWrapper == null || Ha.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((DocumentFragmentInjector) c()).getClass();
            UnlockedDocFragment unlockedDocFragment = (UnlockedDocFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps a clone, so the inflater from super stays unchanged.
        return onGetLayoutInflater.cloneInContext(new Ha.h_2(onGetLayoutInflater, this));
    }
}
