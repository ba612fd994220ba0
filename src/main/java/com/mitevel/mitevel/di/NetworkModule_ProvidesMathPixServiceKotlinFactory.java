package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.MathPixServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesMathPixServiceKotlinFactory implements Factory<MathPixServiceKotlin> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesMathPixServiceKotlinFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  /**
   * Each get() resolves Retrofit again and asks the module anew. Any reuse depends on the
   * provider's scoping.
   */
  @Override
  public MathPixServiceKotlin get() {
    return providesMathPixServiceKotlin(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesMathPixServiceKotlinFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesMathPixServiceKotlinFactory(chRetrofitBuilderProvider);
  }

  /**
   * Static path for callers that already hold a Retrofit. A null result still throws
   * NullPointerException.
   */
  public static MathPixServiceKotlin providesMathPixServiceKotlin(Retrofit chRetrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesMathPixServiceKotlin(chRetrofitBuilder));
  }
}
