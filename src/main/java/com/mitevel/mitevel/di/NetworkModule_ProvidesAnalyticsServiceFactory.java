/*
 * Turns a Retrofit from the injection graph into an AnalyticsService through
 * NetworkModule.INSTANCE.providesAnalyticsService. The constructor only stores the provider.
 * Retrofit is resolved later, once per get() call, and the module's result is null-checked before
 * it is returned.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.AnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesAnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesAnalyticsServiceFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  /**
   * The provider is asked here and not at construction, which puts off building Retrofit until a
   * service is first wanted.
   */
  @Override
  public AnalyticsService get() {
    return providesAnalyticsService(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesAnalyticsServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesAnalyticsServiceFactory(chRetrofitBuilderProvider);
  }

  /**
   * Callable without a factory instance when a Retrofit is already at hand; it applies the same
   * null check.
   */
  public static AnalyticsService providesAnalyticsService(Retrofit chRetrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesAnalyticsService(chRetrofitBuilder));
  }
}
