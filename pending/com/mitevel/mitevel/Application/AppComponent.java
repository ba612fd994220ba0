package com.mitevel.mitevel.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import app.ui.listeners2.CreditCardActivityComponent;
import app.ui.listeners2.ListenerInjector;
import flows.FlowInjector;
import injectors.ActivityInjector;
import pages.PageInjector;
import screens.ScreenEntryPoint;
import screens.ScreenInjector;

import com.mitevel.mitevel.Activities.AAQ.STI.StiMarker;
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceMarker;
import com.mitevel.mitevel.Activities.ActivityMarker;
import com.mitevel.mitevel.Activities.ActivityMarker2;
import com.mitevel.mitevel.Activities.Core.EmptyMarker;
import com.mitevel.mitevel.Activities.DeveloperComponent;
import com.mitevel.mitevel.Activities.Documents.DocumentsCallback;
import com.mitevel.mitevel.Activities.Documents.DocumentsDelegate;
import com.mitevel.mitevel.Activities.Documents.DocumentsHandler;
import com.mitevel.mitevel.Activities.Onboarding.OnboardingCallback;
import com.mitevel.mitevel.Activities.Tags.TagListener;

/**
 * Activity-level component. It keeps the application component and the view-model component it was
 * built from, and creates nothing in its constructor.
 */
public final class AppComponent implements StiMarker, AICAExperienceMarker, ActivityMarker2, ActivityMarker, EmptyMarker, ActivityInjector, DeveloperComponent, DocumentsCallback, DocumentsDelegate, DocumentsHandler, OnboardingCallback, ScreenInjector, ScreenEntryPoint, CreditCardActivityComponent, ListenerInjector, FlowInjector, TagListener, PageInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final ApplicationComponentImpl componentImpl;
    /**
     * Points at this instance, so it is set as soon as construction begins.
     */
    public final AppComponent self = this;

    public final ViewModelComponent viewModelComponentImpl;

    public AppComponent(ApplicationComponentImpl applicationComponentImpl, ViewModelComponent viewModelComponent) {
        this.componentImpl = applicationComponentImpl;
        this.viewModelComponentImpl = viewModelComponent;
    }

    /**
     * Builds a new map on every call. Every key maps to Boolean.TRUE; none maps to false.
     */
    public final Map<Class<?>, Boolean> buildFeatureFlags() {
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builder();
        Boolean common = Boolean.TRUE;
        // Keys are class names held as plain strings. Renaming or moving one of those classes is
        // not caught at compile time, and its entry then stops matching.
        builder.put("com.mitevel.mitevel.ViewModels.ABTest.d", common);
        builder.put("com.mitevel.mitevel.ViewModels.e", common);
        builder.put("com.mitevel.mitevel.ViewModels.y", common);
        builder.put("com.mitevel.mitevel.ViewModels.E", common);
        builder.put("com.mitevel.mitevel.ViewModels.course.d", common);
        builder.put("com.mitevel.mitevel.ViewModels.F", common);
        builder.put("com.mitevel.mitevel.ViewModels.h0", common);
        builder.put("com.mitevel.mitevel.ViewModels.Home.l", common);
        builder.put("com.mitevel.mitevel.ViewModels.Library.c", common);
        builder.put("com.mitevel.mitevel.ViewModels.H0", common);
        builder.put("com.mitevel.mitevel.ViewModels.CameraFirst.n", common);
        builder.put("com.mitevel.mitevel.ViewModels.profile.H", common);
        builder.put("com.mitevel.mitevel.ViewModels.STI.n", common);
        builder.put("com.mitevel.mitevel.ViewModels.h1", common);
        builder.put("com.mitevel.mitevel.ViewModels.n1", common);
        builder.put("com.mitevel.mitevel.ViewModels.s1", common);
        builder.put("com.mitevel.mitevel.ViewModels.I1", common);
        builder.put("com.mitevel.mitevel.ViewModels.STI.q", common);
        builder.put("com.mitevel.mitevel.ViewModels.O1", common);
        builder.put("com.mitevel.mitevel.ViewModels.U1", common);
        builder.put("com.mitevel.mitevel.ViewModels.a2", common);
        builder.put("com.mitevel.mitevel.ViewModels.j2", common);
        builder.put("com.mitevel.mitevel.ui.sms.x", common);
        builder.put("com.mitevel.mitevel.ui.search.b1", common);
        builder.put("com.mitevel.mitevel.ViewModels.k2", common);
        builder.put("com.mitevel.mitevel.ViewModels.Tags.h", common);
        builder.put("com.mitevel.mitevel.ViewModels.QA.q", common);
        builder.put("com.mitevel.mitevel.ViewModels.C2", common);
        ImmutableMap<String, Boolean> features = builder.buildOrThrow();
        return LazyClassKeyMap.of(features);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return buildFeatureFlags();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                return new RepositoryModule(componentImpl, viewModelComponentImpl);
            }
        };
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return new FragmentComponent(self);
            }
        };
    }
}
