/*
 * Dagger factory that yields a MathPixService: get pulls a Retrofit from the held provider and
 * hands it to NetworkModule.INSTANCE.providesMathPixService, building a new result on every call
 * with no caching of its own.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.MathPixService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesMathPixServiceFactory implements Factory<MathPixService> {
  private final Provider<Retrofit> mathRetrofitBuilderProvider;

  public NetworkModule_ProvidesMathPixServiceFactory(
      Provider<Retrofit> mathRetrofitBuilderProvider) {
    this.mathRetrofitBuilderProvider = mathRetrofitBuilderProvider;
  }

  @Override
  public MathPixService get() {
    return providesMathPixService(mathRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesMathPixServiceFactory create(
      Provider<Retrofit> mathRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesMathPixServiceFactory(mathRetrofitBuilderProvider);
  }

  public static MathPixService providesMathPixService(Retrofit mathRetrofitBuilder) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesMathPixService(mathRetrofitBuilder));
  }
}
