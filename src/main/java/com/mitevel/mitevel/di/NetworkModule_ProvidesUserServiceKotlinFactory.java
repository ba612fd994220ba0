/*
 * Supplies UserServiceKotlin: get() fetches a Retrofit from chRetrofitBuilderProvider and passes
 * it to NetworkModule.INSTANCE.providesUserServiceKotlin via the static providesUserServiceKotlin,
 * which also works without a factory.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.UserServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesUserServiceKotlinFactory implements Factory<UserServiceKotlin> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesUserServiceKotlinFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public UserServiceKotlin get() {
    // No caching happens here, so repeated calls may return distinct services unless the provider
    // or caller adds reuse.
    return providesUserServiceKotlin(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesUserServiceKotlinFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesUserServiceKotlinFactory(chRetrofitBuilderProvider);
  }

  public static UserServiceKotlin providesUserServiceKotlin(Retrofit chRetrofitBuilder) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesUserServiceKotlin(chRetrofitBuilder));
  }
}
