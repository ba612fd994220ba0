/*
 * get() reads the Retrofit from symbolabRetrofitBuilderProvider on each call and passes it to
 * NetworkModule.INSTANCE.providesSymbolabService through the static providesSymbolabService;
 * create is the factory method for wiring, and no service is cached between calls.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.SymbolabService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Factory for SymbolabService. It is built from whichever Retrofit the component binds to
 * symbolabRetrofitBuilderProvider.
 */
public final class NetworkModule_ProvidesSymbolabServiceFactory implements Factory<SymbolabService> {
  private final Provider<Retrofit> symbolabRetrofitBuilderProvider;

  public NetworkModule_ProvidesSymbolabServiceFactory(
      Provider<Retrofit> symbolabRetrofitBuilderProvider) {
    this.symbolabRetrofitBuilderProvider = symbolabRetrofitBuilderProvider;
  }

  @Override
  public SymbolabService get() {
    // Two calls run the module twice, so any sharing of one SymbolabService must come from how
    // this factory is used.
    return providesSymbolabService(symbolabRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesSymbolabServiceFactory create(
      Provider<Retrofit> symbolabRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesSymbolabServiceFactory(symbolabRetrofitBuilderProvider);
  }

  public static SymbolabService providesSymbolabService(Retrofit symbolabRetrofitBuilder) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSymbolabService(symbolabRetrofitBuilder));
  }
}
