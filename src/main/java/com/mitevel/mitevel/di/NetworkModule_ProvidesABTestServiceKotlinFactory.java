/*
 * Builds an ABTestServiceKotlin. get() asks the Retrofit provider for an instance and passes it to
 * the static helper, which delegates to NetworkModule.INSTANCE and rejects a null result. Only the
 * provider is stored, so each get() runs this whole path again.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.ABTestServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesABTestServiceKotlinFactory implements Factory<ABTestServiceKotlin> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesABTestServiceKotlinFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public ABTestServiceKotlin get() {
    return providesABTestServiceKotlin(chRetrofitBuilderProvider.get());
  }

  /**
   * Returns a new factory on every call; two factories made from the same provider still resolve
   * Retrofit independently.
   */
  public static NetworkModule_ProvidesABTestServiceKotlinFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesABTestServiceKotlinFactory(chRetrofitBuilderProvider);
  }

  public static ABTestServiceKotlin providesABTestServiceKotlin(Retrofit chRetrofitBuilder) {
    // A null from the module raises NullPointerException here rather than reaching the code that
    // asked for the service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesABTestServiceKotlin(chRetrofitBuilder));
  }
}
