/*
 * Supplies Hilt dependency injection for a bottom sheet dialog fragment. A lazily created
 * FragmentComponentManager provides the component; on attach the fragment wraps its host context
 * once, then injects itself through that component a single time. getContext, the layout inflater
 * and the default ViewModel factory all go through Hilt's wrapped context or factory, so views and
 * ViewModels created by the fragment see the same component.
 */
package com.mitevel.mitevel.Fragments.Documents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class InjectableDocumentsFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    /**
     * volatile so the double-checked lock in generatedComponent publishes a fully constructed
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean contextFixDisabled;

    /**
     * Guards injection: the framework's onAttach(Context) calls onAttach(Activity) when a host
     * activity exists, and this flag keeps the second pass from injecting again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unsynchronized check avoids taking componentLock once the manager exists; the second
        // check inside the lock stops two threads from each creating one.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // the sheet's own injector (FragmentC implements it; the empty marker FragmentInjector it does not)
            QuestionDetailBottomSheet_GeneratedInjector injector = (QuestionDetailBottomSheet_GeneratedInjector) generatedComponent();
            // Throws ClassCastException unless this instance is a DocumentQuestionFragment.
            DocumentQuestionFragment fragment = (DocumentQuestionFragment) this;
            injector.injectQuestionDetailBottomSheet(fragment);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A non-null componentContext means an earlier attach; it must belong to the same
        // activity, otherwise the check throws.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            // the sheet's own injector (FragmentC implements it; the empty marker FragmentInjector it does not)
            QuestionDetailBottomSheet_GeneratedInjector injector = (QuestionDetailBottomSheet_GeneratedInjector) generatedComponent();
            DocumentQuestionFragment fragment = (DocumentQuestionFragment) this;
            injector.injectQuestionDetailBottomSheet(fragment);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach super.getContext() is null, so null is returned unless
        // the get-context fix is disabled.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned with a component-aware context wrapper so views inflated through it are created
        // under this fragment's Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        // Built only once; later attaches reuse the first wrapper, which is why onAttach(Activity)
        // checks that the activity has not changed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
