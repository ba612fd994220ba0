package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.SymbolabServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Factory for SymbolabServiceKotlin. Its Retrofit comes from chRetrofitBuilderProvider, as wired
 * by the component.
 */
public final class NetworkModule_ProvidesSymbolabServiceKotlinFactory implements Factory<SymbolabServiceKotlin> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesSymbolabServiceKotlinFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public SymbolabServiceKotlin get() {
    // The Retrofit is resolved on each call, so every get() builds through the module.
    return providesSymbolabServiceKotlin(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesSymbolabServiceKotlinFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesSymbolabServiceKotlinFactory(chRetrofitBuilderProvider);
  }

  public static SymbolabServiceKotlin providesSymbolabServiceKotlin(Retrofit chRetrofitBuilder) {
    // A null module result throws NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSymbolabServiceKotlin(chRetrofitBuilder));
  }
}
