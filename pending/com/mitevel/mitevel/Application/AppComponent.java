package com.mitevel.mitevel.Application;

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
public final class AppComponent implements StiMarker, AICAExperienceMarker, ActivityMarker2, ActivityMarker, EmptyMarker, ActivityInjector, DeveloperComponent, DocumentsCallback, DocumentsDelegate, DocumentsHandler, OnboardingCallback, ScreenInjector, ScreenEntryPoint, CreditCardActivityComponent, ListenerInjector, FlowInjector, TagListener, PageInjector, Ga.a_2, Ga.h_2, Ha.g_2, Ja.a_2 {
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
    public final Ka.b_2 buildFeatureFlags() {
        com.google.common.collect.q_2 builder = new com.google.common.collect.q_2();
        Boolean common = Boolean.TRUE;
        // Keys are class names held as plain strings. Renaming or moving one of those classes is
        // not caught at compile time, and its entry then stops matching.
        builder.b("com.mitevel.mitevel.ViewModels.ABTest.d", common);
        builder.b("com.mitevel.mitevel.ViewModels.e", common);
        builder.b("com.mitevel.mitevel.ViewModels.y", common);
        builder.b("com.mitevel.mitevel.ViewModels.E", common);
        builder.b("com.mitevel.mitevel.ViewModels.course.d", common);
        builder.b("com.mitevel.mitevel.ViewModels.F", common);
        builder.b("com.mitevel.mitevel.ViewModels.h0", common);
        builder.b("com.mitevel.mitevel.ViewModels.Home.l", common);
        builder.b("com.mitevel.mitevel.ViewModels.Library.c", common);
        builder.b("com.mitevel.mitevel.ViewModels.H0", common);
        builder.b("com.mitevel.mitevel.ViewModels.CameraFirst.n", common);
        builder.b("com.mitevel.mitevel.ViewModels.profile.H", common);
        builder.b("com.mitevel.mitevel.ViewModels.STI.n", common);
        builder.b("com.mitevel.mitevel.ViewModels.h1", common);
        builder.b("com.mitevel.mitevel.ViewModels.n1", common);
        builder.b("com.mitevel.mitevel.ViewModels.s1", common);
        builder.b("com.mitevel.mitevel.ViewModels.I1", common);
        builder.b("com.mitevel.mitevel.ViewModels.STI.q", common);
        builder.b("com.mitevel.mitevel.ViewModels.O1", common);
        builder.b("com.mitevel.mitevel.ViewModels.U1", common);
        builder.b("com.mitevel.mitevel.ViewModels.a2", common);
        builder.b("com.mitevel.mitevel.ViewModels.j2", common);
        builder.b("com.mitevel.mitevel.ui.sms.x", common);
        builder.b("com.mitevel.mitevel.ui.search.b1", common);
        builder.b("com.mitevel.mitevel.ViewModels.k2", common);
        builder.b("com.mitevel.mitevel.ViewModels.Tags.h", common);
        builder.b("com.mitevel.mitevel.ViewModels.QA.q", common);
        builder.b("com.mitevel.mitevel.ViewModels.C2", common);
        com.google.common.collect.s_2 features = builder.a();
        return new Ka.b_2(features);
    }
}
