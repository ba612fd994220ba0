/*
 * Dagger factory for SearchService, with the same shape as the MathPix one: each get asks the
 * provider for a Retrofit and passes it to NetworkModule.INSTANCE.providesSearchService, and
 * create is a static shortcut for the constructor.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSearchServiceFactory implements Factory<SearchService> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesSearchServiceFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public SearchService get() {
    // The Retrofit is fetched on each call rather than once at construction.
    return providesSearchService(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesSearchServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesSearchServiceFactory(chRetrofitBuilderProvider);
  }

  public static SearchService providesSearchService(Retrofit chRetrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSearchService(chRetrofitBuilder));
  }
}
