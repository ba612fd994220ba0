package com.mitevel.mitevel.Application;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import bindings.FragmentBindings;
import entries.FragmentEntryPoint;

import com.mitevel.mitevel.Fragments.AAQ.STI.FragmentEntryMarker;
import com.mitevel.mitevel.Fragments.AAQ.STI.StiFragmentEntryPoint;
import com.mitevel.mitevel.Fragments.AAQ.STI.StiFragmentInjector;
import com.mitevel.mitevel.Fragments.Documents.DocumentFragmentInjector;
import com.mitevel.mitevel.Fragments.Documents.DocumentsHostCallbacks;
import com.mitevel.mitevel.Fragments.Documents.DocumentsPageListener;
import com.mitevel.mitevel.Fragments.Documents.DocumentsSelectionListener;
import com.mitevel.mitevel.Fragments.Documents.FragmentInjector;
import com.mitevel.mitevel.Fragments.FragmentComponentEntry;
import com.mitevel.mitevel.Fragments.FragmentInjectionMarker;
import com.mitevel.mitevel.Fragments.HiltFragmentEntryPoint;

/**
 * Holds only its parent AppComponent. The interfaces it implements add no state of their own.
 */
public final class FragmentComponent implements StiFragmentInjector, StiFragmentEntryPoint, FragmentEntryMarker, FragmentBindings, DocumentsSelectionListener, DocumentFragmentInjector, DocumentsHostCallbacks, DocumentsPageListener, FragmentInjector, FragmentInjectionMarker, HiltFragmentEntryPoint, FragmentEntryPoint, FragmentComponentEntry, dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {

    public final AppComponent appComponent;

    /**
     * Stores the parent reference and nothing else, so one AppComponent can back many fragment
     * components.
     */
    public FragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return appComponent.getHiltInternalFactoryFactory();
    }
}
