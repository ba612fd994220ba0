package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.SymbolabService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Factory for SymbolabService. It is built from whichever Retrofit the component binds to
 * chRetrofitBuilderProvider.
 */
public final class NetworkModule_ProvidesSymbolabServiceFactory implements Factory<SymbolabService> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesSymbolabServiceFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public SymbolabService get() {
    // The Retrofit is fetched at call time, and no service is cached.
    return providesSymbolabService(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesSymbolabServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesSymbolabServiceFactory(chRetrofitBuilderProvider);
  }

  public static SymbolabService providesSymbolabService(Retrofit chRetrofitBuilder) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSymbolabService(chRetrofitBuilder));
  }
}
