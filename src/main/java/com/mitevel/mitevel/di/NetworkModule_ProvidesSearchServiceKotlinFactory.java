/*
 * Supplies SearchServiceKotlin: get() fetches a Retrofit from chRetrofitBuilderProvider and passes
 * it to NetworkModule.INSTANCE.providesSearchServiceKotlin by way of the static
 * providesSearchServiceKotlin.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.SearchServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSearchServiceKotlinFactory implements Factory<SearchServiceKotlin> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesSearchServiceKotlinFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public SearchServiceKotlin get() {
    // Each call repeats the fetch and the build; reuse of one service object would have to come
    // from outside this factory.
    return providesSearchServiceKotlin(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesSearchServiceKotlinFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesSearchServiceKotlinFactory(chRetrofitBuilderProvider);
  }

  public static SearchServiceKotlin providesSearchServiceKotlin(Retrofit chRetrofitBuilder) {
    // checkNotNullFromProvides throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSearchServiceKotlin(chRetrofitBuilder));
  }
}
