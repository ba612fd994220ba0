/*
 * Each get() fetches the Retrofit from symbolabRetrofitBuilderProvider and hands it to
 * NetworkModule.INSTANCE.providesSymbolabServiceKotlin through the static
 * providesSymbolabServiceKotlin, which can also be called directly with a Retrofit already in
 * hand; create wraps a provider into a factory.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.SymbolabServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Factory for SymbolabServiceKotlin. Its Retrofit comes from symbolabRetrofitBuilderProvider, as wired
 * by the component.
 */
public final class NetworkModule_ProvidesSymbolabServiceKotlinFactory implements Factory<SymbolabServiceKotlin> {
  /**
   * Set once by the constructor and never reassigned; it is the factory's only state.
   */
  private final Provider<Retrofit> symbolabRetrofitBuilderProvider;

  public NetworkModule_ProvidesSymbolabServiceKotlinFactory(
      Provider<Retrofit> symbolabRetrofitBuilderProvider) {
    this.symbolabRetrofitBuilderProvider = symbolabRetrofitBuilderProvider;
  }

  @Override
  public SymbolabServiceKotlin get() {
    return providesSymbolabServiceKotlin(symbolabRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesSymbolabServiceKotlinFactory create(
      Provider<Retrofit> symbolabRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesSymbolabServiceKotlinFactory(symbolabRetrofitBuilderProvider);
  }

  public static SymbolabServiceKotlin providesSymbolabServiceKotlin(Retrofit symbolabRetrofitBuilder) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSymbolabServiceKotlin(symbolabRetrofitBuilder));
  }
}
