/*
 * Provides a MathPixServiceKotlin from a Retrofit supplied by mathRetrofitBuilderProvider, a
 * provider separate from the chRetrofitBuilderProvider used by the other service factories here.
 * get() resolves that Retrofit, passes it to NetworkModule.INSTANCE.providesMathPixServiceKotlin
 * and null-checks the result. No service is cached between calls.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.MathPixServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesMathPixServiceKotlinFactory implements Factory<MathPixServiceKotlin> {
  /**
   * Which Retrofit arrives here is decided by the graph binding for this parameter, not by this
   * class.
   */
  private final Provider<Retrofit> mathRetrofitBuilderProvider;

  public NetworkModule_ProvidesMathPixServiceKotlinFactory(
      Provider<Retrofit> mathRetrofitBuilderProvider) {
    this.mathRetrofitBuilderProvider = mathRetrofitBuilderProvider;
  }

  @Override
  public MathPixServiceKotlin get() {
    return providesMathPixServiceKotlin(mathRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesMathPixServiceKotlinFactory create(
      Provider<Retrofit> mathRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesMathPixServiceKotlinFactory(mathRetrofitBuilderProvider);
  }

  public static MathPixServiceKotlin providesMathPixServiceKotlin(Retrofit mathRetrofitBuilder) {
    // A null from the module becomes NullPointerException here, before any caller sees it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesMathPixServiceKotlin(mathRetrofitBuilder));
  }
}
