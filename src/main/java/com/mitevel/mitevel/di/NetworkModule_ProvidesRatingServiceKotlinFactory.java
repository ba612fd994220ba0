/*
 * Supplies RatingServiceKotlin by fetching a Retrofit from chRetrofitBuilderProvider and giving it
 * to NetworkModule.INSTANCE.providesRatingServiceKotlin; create builds the factory and the static
 * method skips it.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.RatingServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRatingServiceKotlinFactory implements Factory<RatingServiceKotlin> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesRatingServiceKotlinFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public RatingServiceKotlin get() {
    // Every call reaches the provider and the module afresh; nothing is stored between calls.
    return providesRatingServiceKotlin(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesRatingServiceKotlinFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesRatingServiceKotlinFactory(chRetrofitBuilderProvider);
  }

  public static RatingServiceKotlin providesRatingServiceKotlin(Retrofit chRetrofitBuilder) {
    // Throws NullPointerException if the module gives back null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRatingServiceKotlin(chRetrofitBuilder));
  }
}
