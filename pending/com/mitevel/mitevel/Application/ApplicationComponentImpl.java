package com.mitevel.mitevel.Application;

import android.content.Context;

import androidx.compose.ui.platform.a0_2;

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
public final class ApplicationComponentImpl implements ApiEntryPoint, ServiceEntryPoint, ClientEntryPoint, RetrofitEntryPoint, HttpEntryPoint, NetworkEntryPoint, EndpointEntryPoint, RequestEntryPoint, ResponseEntryPoint, InterceptorEntryPoint, SessionEntryPoint, GeneratedComponent, AppEntryPoint, Ea.a_2, Ha.c_2, Ja.a_2 {
    public final Ia.a_2 appModule;
    public final ApplicationComponentImpl self = this;

    public final Ka.c_2 provider2;
    public final Ka.c_2 provider3;
    public final Ka.c_2 provider4;
    public final Ka.c_2 provider1;
    public final Ka.c_2 provider0;
    public final Ka.c_2 provider5;
    public final Ka.c_2 provider6;
    public final Ka.c_2 provider7;
    public final Ka.c_2 provider8;
    public final Ka.c_2 provider9;
    public final Ka.c_2 provider11;
    public final Ka.c_2 provider12;

    public final Ka.c_2 ratingCacheProvider;


    public final Ka.c_2 deviceServiceProvider;

    public final Ka.c_2 assetsServiceProvider;
    public final Ka.c_2 userServiceKotlinProvider;
    public final Ka.c_2 provider17;
    public final Ka.c_2 provider18;
    public final Ka.c_2 provider19;
    public final Ka.c_2 provider20;
    public final Ka.c_2 provider22;
    public final Ka.c_2 provider21;
    public final Ka.c_2 provider23;
    public final Ka.c_2 provider24;
    public final Ka.c_2 provider25;
    public final Ka.c_2 provider26;
    public final Ka.c_2 provider27;
    public final Ka.c_2 provider28;

    public ApplicationComponentImpl(Ia.a_2 appModule) {

    this.appModule = appModule;
        // Indices 0 to 28 each appear exactly once. Field order differs from index order:
        // provider1 and provider0 come after provider4.
        this.provider2 = a0_2.d(self, 2);
        this.provider3 = a0_2.d(self, 3);
        this.provider4 = a0_2.d(self, 4);
        this.provider1 = a0_2.d(self, 1);
        this.provider0 = a0_2.d(self, 0);
        this.provider5 = a0_2.d(self, 5);
        this.provider6 = a0_2.d(self, 6);
        this.provider7 = a0_2.d(self, 7);
        this.provider8 = a0_2.d(self, 8);
        this.provider9 = a0_2.d(self, 9);
        a0_2.d(self, 10);
        this.provider11 = a0_2.d(self, 11);
        this.provider12 = a0_2.d(self, 12);

        this.ratingCacheProvider = a0_2.d(self, 13);


        this.deviceServiceProvider = a0_2.d(self, 14);

        this.assetsServiceProvider = a0_2.d(self, 15);
        this.userServiceKotlinProvider = a0_2.d(self, 16);
        this.provider17 = a0_2.d(self, 17);
        this.provider18 = a0_2.d(self, 18);
        this.provider19 = a0_2.d(self, 19);
        this.provider20 = a0_2.d(self, 20);
        this.provider22 = a0_2.d(self, 22);
        this.provider21 = a0_2.d(self, 21);
        this.provider23 = a0_2.d(self, 23);
        this.provider24 = a0_2.d(self, 24);

        // From index 25 on, providers come from ServiceFactory wrapped by Ka.a_2.a instead of
        // a0_2.d.
        Ka.c_2 p25 = Ka.a_2.a(new ServiceFactory(self, 25));
        this.provider25 = p25;
        Ka.c_2 p26 = Ka.a_2.a(new ServiceFactory(self, 26));
        this.provider26 = p26;

        Ka.c_2 p27 = Ka.a_2.a(new ServiceFactory(self, 27));
        this.provider27 = p27;

        Ka.c_2 p28 = Ka.a_2.a(new ServiceFactory(self, 28));
        this.provider28 = p28;

    }

    /**
     * Builds a new container and a new UserRepository on every call; BaseApplication calls it
     * once.
     */
    public final ConfigurationRepository createRepositoryContainer() {
        final RatingCache config = (RatingCache) this.ratingCacheProvider.get();
        // This FileRepository is built from the rating cache. The one in createQuestionRepository
        // is built from a context wrapper, so the two are separate instances.
        final FileRepository fileRepository = new FileRepository(config);
        final DeviceService deviceService = (DeviceService) this.deviceServiceProvider.get();
        final AssetsService assetsService = (AssetsService) this.assetsServiceProvider.get();
        AppConfigRemoteSource remoteSource = new AppConfigRemoteSource(deviceService, assetsService);

        UserRepository questionRepository = createQuestionRepository();

        return new ConfigurationRepository(fileRepository,remoteSource,questionRepository);

    }

    public final UserRepository createQuestionRepository() {
        // A new loader is made on each call, so repositories never share one.
        ThumbnailLoader thumbnailLoader = new ThumbnailLoader(24);

        UserServiceKotlin userService = (UserServiceKotlin) this.userServiceKotlinProvider.get();
        final UserRemoteSource remoteSource = new UserRemoteSource(userService);

        Context context = appModule.c;
        qa.a_2.j(context);
        final ContextWrapperFactory wrapperFactory = new ContextWrapperFactory(context,1);

        final FileRepository fileRepository = new FileRepository(wrapperFactory);

        return new UserRepository(thumbnailLoader, remoteSource,fileRepository);
    }
}
