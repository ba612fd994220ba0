/*
 * Builds a ComponentGraph from the context field, which must be set before create is called.
 * Context feeds a SwitchingProvider that serves as the graph's context provider, and that provider
 * in turn feeds the creation, event store and uploader providers. The clock, creation and uploader
 * providers and an EmptyParcelD are then passed into three factories, which are joined into the
 * dispatcher provider. Every call builds a fresh graph with new providers.
 */
package metrics;

import android.content.Context;

import app.events.EventSenderFactory;

import components.ComponentGraph;

import inject.Provider;

import providers.DependentProvider;
import providers.SwitchingProvider;

import scheduling.SynchronizerFactory;
import scheduling.TransportStoreFactory;

import scoping.Providers;

public final class ComponentFactory {

    public Context context;

    public ComponentGraph create() {
        final Context context = this.context;
        if (context == null) {
            // A missing context throws IllegalStateException with the message
            // "android.content.Context must be set", before any provider is built.
            throw new IllegalStateException(Context.class
                    .getCanonicalName() + " must be set");
        }

        final ComponentGraph graph = new ComponentGraph();


        graph.clockProvider = Providers.wrap(BundleCarrier.INSTANCE);

        final SwitchingProvider switchingProvider2 = new SwitchingProvider(context, 3);

        graph.contextProvider = switchingProvider2;

        final SwitchingProvider switchingProvider3 = new SwitchingProvider(switchingProvider2, 0);

        final Provider provider = Providers.wrap(new DependentProvider(switchingProvider2, switchingProvider3, 0));

        graph.creationProvider = provider;

        // The context provider is read back and cast; the cast holds because it is
        // switchingProvider2, assigned above.
        final SwitchingProvider switchingProvider4 = (SwitchingProvider) graph.contextProvider;

        graph.eventStoreProvider = new SwitchingProvider(switchingProvider4, 2);

        final Provider provider2 = Providers.wrap(new SwitchingProvider(switchingProvider4, 1));

        final SwitchingProvider eventStoreProvider = (SwitchingProvider) graph.eventStoreProvider;

        // The uploader provider, not provider2, is the one stored on the graph and passed to
        // several factory arguments below.
        final Provider uploaderProvider = Providers.wrap(new DependentProvider(eventStoreProvider, provider2, 1));

        graph.uploaderProvider = uploaderProvider;

        final IntentHolder intentHolder = new IntentHolder(1);

        final SwitchingProvider switchingProvider5 = (SwitchingProvider) graph.contextProvider;

        final EmptyParcelD emptyParcelD = new EmptyParcelD(switchingProvider5, uploaderProvider, intentHolder, 1);

        // The clock and creation providers are read back from the graph, so they must have been
        // assigned above before this point.
        final Provider provider3 = (Provider) graph.clockProvider;

        final Provider provider4 = (Provider) graph.creationProvider;

        final EventSenderFactory eventSenderFactory = new EventSenderFactory(provider3, provider4, emptyParcelD, uploaderProvider, uploaderProvider);

        final TransportStoreFactory dmsFactory = new TransportStoreFactory(switchingProvider5, provider4, uploaderProvider, emptyParcelD, provider3, uploaderProvider, uploaderProvider);

        final SynchronizerFactory synchronizerFactory = new SynchronizerFactory(provider3, uploaderProvider, emptyParcelD, uploaderProvider);

        // The dispatcher provider depends on everything built before it, so it has to be assigned
        // last.
        graph.dispatcherProvider = Providers.wrap(new EmptyParcelD(eventSenderFactory, dmsFactory, synchronizerFactory, 0));

        return graph;
    }
}
