/*
 * Supplies a LoginService. get() resolves a Retrofit from the provider and sends it through
 * providesLoginService, which calls NetworkModule.INSTANCE and null-checks the result. The
 * factory's only state is that provider, so nothing carries over between get() calls.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesLoginServiceFactory implements Factory<LoginService> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesLoginServiceFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public LoginService get() {
    // Resolving on every call means the service follows whatever Retrofit the provider currently
    // supplies.
    return providesLoginService(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesLoginServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesLoginServiceFactory(chRetrofitBuilderProvider);
  }

  public static LoginService providesLoginService(Retrofit chRetrofitBuilder) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesLoginService(chRetrofitBuilder));
  }
}
