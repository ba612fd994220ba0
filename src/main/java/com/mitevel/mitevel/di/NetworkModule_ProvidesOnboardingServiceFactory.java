/*
 * Supplies OnboardingService: get() reads a Retrofit from chRetrofitBuilderProvider and passes it
 * to NetworkModule.INSTANCE.providesOnboardingService via the static providesOnboardingService,
 * which can also be called without a factory instance.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.OnboardingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesOnboardingServiceFactory implements Factory<OnboardingService> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesOnboardingServiceFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public OnboardingService get() {
    // No instance is cached here; repeated calls fetch the Retrofit and call the module again.
    return providesOnboardingService(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesOnboardingServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesOnboardingServiceFactory(chRetrofitBuilderProvider);
  }

  public static OnboardingService providesOnboardingService(Retrofit chRetrofitBuilder) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesOnboardingService(chRetrofitBuilder));
  }
}
