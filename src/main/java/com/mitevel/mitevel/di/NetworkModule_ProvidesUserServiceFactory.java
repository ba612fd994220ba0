/*
 * Supplies UserService by passing the Retrofit from chRetrofitBuilderProvider to
 * NetworkModule.INSTANCE.providesUserService, through the static providesUserService that get()
 * calls.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesUserServiceFactory implements Factory<UserService> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesUserServiceFactory(Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public UserService get() {
    // Nothing is stored; each call fetches the Retrofit and builds through the module again.
    return providesUserService(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesUserServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesUserServiceFactory(chRetrofitBuilderProvider);
  }

  public static UserService providesUserService(Retrofit chRetrofitBuilder) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesUserService(chRetrofitBuilder));
  }
}
