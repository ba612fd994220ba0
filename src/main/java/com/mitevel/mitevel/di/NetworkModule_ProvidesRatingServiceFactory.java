/*
 * Supplies RatingService: the Retrofit from chRetrofitBuilderProvider goes to
 * NetworkModule.INSTANCE.providesRatingService, reached through the static providesRatingService
 * that get() also calls.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.RatingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRatingServiceFactory implements Factory<RatingService> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesRatingServiceFactory(Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public RatingService get() {
    // This factory keeps no result, so each call yields whatever the module builds on that call.
    return providesRatingService(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesRatingServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesRatingServiceFactory(chRetrofitBuilderProvider);
  }

  public static RatingService providesRatingService(Retrofit chRetrofitBuilder) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRatingService(chRetrofitBuilder));
  }
}
