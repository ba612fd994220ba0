/*
 * Supplies an ABTestService by taking a Retrofit from the injected provider and passing it to
 * NetworkModule.INSTANCE.providesABTestService. The factory keeps no result: every get() asks the
 * provider again and calls the module again.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.ABTestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesABTestServiceFactory implements Factory<ABTestService> {
  /**
   * Read only inside get(), never in the constructor, so Retrofit is not resolved until a service
   * is requested.
   */
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesABTestServiceFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public ABTestService get() {
    return providesABTestService(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesABTestServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesABTestServiceFactory(chRetrofitBuilderProvider);
  }

  public static ABTestService providesABTestService(Retrofit chRetrofitBuilder) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
    // null, so get() never hands out a null service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesABTestService(chRetrofitBuilder));
  }
}
