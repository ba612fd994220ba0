/*
 * Acts as the application-level Hilt component and the root of the component chain:
 * retainedComponentBuilder creates ViewModelComponent, which creates AppComponent, which creates
 * FragmentComponent. The constructor wraps one ServiceFactory per index in DoubleCheck, so each
 * service is made at most once, on its first get(), and is then shared by every caller.
 * createRepositoryContainer and createQuestionRepository read some of those shared providers but
 * build new repository objects on each call.
 */
package com.mitevel.mitevel.Application;

import android.content.Context;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

import app.library.FileRepository;
import app.ui.holders.ThumbnailLoader;
import injection.AppEntryPoint;
import prefs.RatingCache;
import wrappers.ContextWrapperFactory;

import com.mitevel.mitevel.API.ApiEntryPoint;
import com.mitevel.mitevel.API.ClientEntryPoint;
import com.mitevel.mitevel.API.EndpointEntryPoint;
import com.mitevel.mitevel.API.HttpEntryPoint;
import com.mitevel.mitevel.API.InterceptorEntryPoint;
import com.mitevel.mitevel.API.NetworkEntryPoint;
import com.mitevel.mitevel.API.RequestEntryPoint;
import com.mitevel.mitevel.API.ResponseEntryPoint;
import com.mitevel.mitevel.API.RetrofitEntryPoint;
import com.mitevel.mitevel.API.ServiceEntryPoint;
import com.mitevel.mitevel.API.SessionEntryPoint;
import com.mitevel.mitevel.API.Services.AssetsService;
import com.mitevel.mitevel.API.Services.DeviceService;
import com.mitevel.mitevel.API.Services.UserServiceKotlin;
import com.mitevel.mitevel.DataSource.Remote.AppConfigRemoteSource;
import com.mitevel.mitevel.DataSource.Remote.UserRemoteSource;
import com.mitevel.mitevel.Repositories.ConfigurationRepository;
import com.mitevel.mitevel.Repositories.UserRepository;

/**
 * Application-wide component. Each provider is identified by the index passed when it is created,
 * not by its field name.
 */
public final class ApplicationComponentImpl implements ApiEntryPoint, ServiceEntryPoint, ClientEntryPoint, RetrofitEntryPoint, HttpEntryPoint, NetworkEntryPoint, EndpointEntryPoint, RequestEntryPoint, ResponseEntryPoint, InterceptorEntryPoint, SessionEntryPoint, GeneratedComponent, AppEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Supplies the application Context that createQuestionRepository obtains through
     * ApplicationContextModule_ProvideContextFactory. It is assigned before any provider is
     * created.
     */
    public final ApplicationContextModule appModule;
    /**
     * Assigned by the field initializer, which runs before the constructor body. Every
     * ServiceFactory below therefore receives a non-null reference to this component, even though
     * the provider fields are still being filled in.
     */
    public final ApplicationComponentImpl self = this;

    /**
     * These are raw Provider fields, so get() returns Object and every read must cast to the
     * expected type. If the types do not match, the error appears as a ClassCastException at the
     * reading site.
     */
    public final Provider gsonConverterFactoryProvider;
    public final Provider cookieJarProvider;
    public final Provider amplitudeNetworkProvider;
    public final Provider retrofitProvider;
    public final Provider provider0;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider qaServiceKotlinProvider;
    public final Provider ratingServiceKotlinProvider;
    public final Provider provider12;

    public final Provider ratingCacheProvider;


    public final Provider deviceServiceProvider;

    public final Provider assetsServiceProvider;
    public final Provider userServiceKotlinProvider;
    public final Provider credentialProvider;
    public final Provider abTestServiceKotlinProvider;
    public final Provider schoolServiceKotlinProvider;
    public final Provider paymentServiceKotlinProvider;
    public final Provider billingUpdateListenerProvider;
    public final Provider billingClientProvider;
    public final Provider documentServiceKotlinProvider;
    public final Provider searchServiceKotlinProvider;
    public final Provider libraryServiceKotlinProvider;
    public final Provider loginServiceProvider;
    public final Provider notificationServiceProvider;
    public final Provider coursesServiceKotlinProvider;

    /**
     * Only wraps factories. DoubleCheck.provider defers creation until get(), so the order of
     * these lines does not set the order in which services are built.
     */
    public ApplicationComponentImpl(ApplicationContextModule appModule) {

    this.appModule = appModule;
        // Indices 0 to 28 each appear exactly once. Field order differs from index order:
        // retrofitProvider and provider0 come after amplitudeNetworkProvider.
        this.gsonConverterFactoryProvider = DoubleCheck.provider(new ServiceFactory(self, 2));
        this.cookieJarProvider = DoubleCheck.provider(new ServiceFactory(self, 3));
        this.amplitudeNetworkProvider = DoubleCheck.provider(new ServiceFactory(self, 4));
        this.retrofitProvider = DoubleCheck.provider(new ServiceFactory(self, 1));
        this.provider0 = DoubleCheck.provider(new ServiceFactory(self, 0));
        this.provider5 = DoubleCheck.provider(new ServiceFactory(self, 5));
        this.provider6 = DoubleCheck.provider(new ServiceFactory(self, 6));
        this.provider7 = DoubleCheck.provider(new ServiceFactory(self, 7));
        this.provider8 = DoubleCheck.provider(new ServiceFactory(self, 8));
        this.qaServiceKotlinProvider = DoubleCheck.provider(new ServiceFactory(self, 9));
        DoubleCheck.provider(new ServiceFactory(self, 10));
        this.ratingServiceKotlinProvider = DoubleCheck.provider(new ServiceFactory(self, 11));
        this.provider12 = DoubleCheck.provider(new ServiceFactory(self, 12));

        this.ratingCacheProvider = DoubleCheck.provider(new ServiceFactory(self, 13));


        this.deviceServiceProvider = DoubleCheck.provider(new ServiceFactory(self, 14));

        this.assetsServiceProvider = DoubleCheck.provider(new ServiceFactory(self, 15));
        this.userServiceKotlinProvider = DoubleCheck.provider(new ServiceFactory(self, 16));
        this.credentialProvider = DoubleCheck.provider(new ServiceFactory(self, 17));
        this.abTestServiceKotlinProvider = DoubleCheck.provider(new ServiceFactory(self, 18));
        this.schoolServiceKotlinProvider = DoubleCheck.provider(new ServiceFactory(self, 19));
        this.paymentServiceKotlinProvider = DoubleCheck.provider(new ServiceFactory(self, 20));
        // Index 22 is wrapped before index 21. Neither value exists until its first get(), so this
        // order does not change which object is built first.
        this.billingUpdateListenerProvider = DoubleCheck.provider(new ServiceFactory(self, 22));
        this.billingClientProvider = DoubleCheck.provider(new ServiceFactory(self, 21));
        this.documentServiceKotlinProvider = DoubleCheck.provider(new ServiceFactory(self, 23));
        this.searchServiceKotlinProvider = DoubleCheck.provider(new ServiceFactory(self, 24));

        // From index 25 on, the providers are made in two steps.
        Provider p25 = DoubleCheck.provider(new ServiceFactory(self, 25));
        this.libraryServiceKotlinProvider = p25;
        Provider p26 = DoubleCheck.provider(new ServiceFactory(self, 26));
        this.loginServiceProvider = p26;

        Provider p27 = DoubleCheck.provider(new ServiceFactory(self, 27));
        this.notificationServiceProvider = p27;

        Provider p28 = DoubleCheck.provider(new ServiceFactory(self, 28));
        this.coursesServiceKotlinProvider = p28;

    }

    /**
     * Builds a new container and a new UserRepository on every call; BaseApplication calls it
     * once.
     */
    public final ConfigurationRepository createRepositoryContainer() {
        // The first get() creates the RatingCache and later calls return that same instance. The
        // container therefore shares its cache with every other reader of ratingCacheProvider.
        final RatingCache config = (RatingCache) this.ratingCacheProvider.get();
        // This FileRepository is built from the rating cache. The one in createQuestionRepository
        // is built from a context wrapper, so the two are separate instances.
        final FileRepository fileRepository = new FileRepository(config);
        // The device and assets services are the shared instances behind indices 14 and 15. Only
        // the AppConfigRemoteSource that wraps them is new.
        final DeviceService deviceService = (DeviceService) this.deviceServiceProvider.get();
        final AssetsService assetsService = (AssetsService) this.assetsServiceProvider.get();
        AppConfigRemoteSource remoteSource = new AppConfigRemoteSource(deviceService, assetsService);

        // Builds a separate UserRepository for this container. Other calls to
        // createQuestionRepository produce different instances.
        UserRepository questionRepository = createQuestionRepository();

        // The arguments are the file repository, the remote source and the user repository, in
        // that order. All three are new on this call, while the services inside them are shared.
        return new ConfigurationRepository(fileRepository,remoteSource,questionRepository);

    }

    /**
     * Assembles a new UserRepository from a new ThumbnailLoader, a UserRemoteSource over the
     * shared user service, and a FileRepository over a wrapper of the application context. Only
     * the UserServiceKotlin instance is reused across calls.
     */
    public final UserRepository createQuestionRepository() {
        // A new loader is made on each call, so repositories never share one.
        ThumbnailLoader thumbnailLoader = new ThumbnailLoader(24);

        // The index 16 provider creates the service on first use and reuses it afterwards, so
        // every UserRemoteSource works with the same service instance.
        UserServiceKotlin userService = (UserServiceKotlin) this.userServiceKotlinProvider.get();
        final UserRemoteSource remoteSource = new UserRemoteSource(userService);

        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
        // checkNotNullFromProvides throws NullPointerException if the module returned no context,
        // so a null never reaches ContextWrapperFactory.
        Preconditions.checkNotNullFromProvides(context);
        final ContextWrapperFactory wrapperFactory = new ContextWrapperFactory(context,1);

        final FileRepository fileRepository = new FileRepository(wrapperFactory);

        return new UserRepository(thumbnailLoader, remoteSource,fileRepository);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns an empty immutable set, so this component contributes no value for the fragment
        // getContext flag.
        return ImmutableSet.of();
    }

    /**
     * A new builder is made per call. savedStateHandleHolder drops the holder and returns this, so
     * build() depends only on this component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Creates the local ViewModelComponent, which implements
                // ActivityRetainedComponent. Each one gets its own lifecycle provider and passes
                // this component down to every AppComponent it builds.
                return new ViewModelComponent(self);
            }
        };
    }
}
