/*
 * Supplies QAServiceKotlin from the Retrofit bound to chRetrofitBuilderProvider, with
 * NetworkModule.INSTANCE.providesQAServiceKotlin doing the construction and the static method
 * usable without a factory.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.QAServiceKotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesQAServiceKotlinFactory implements Factory<QAServiceKotlin> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesQAServiceKotlinFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public QAServiceKotlin get() {
    // The factory keeps only the provider, so every get() repeats the lookup and the module call.
    return providesQAServiceKotlin(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesQAServiceKotlinFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesQAServiceKotlinFactory(chRetrofitBuilderProvider);
  }

  public static QAServiceKotlin providesQAServiceKotlin(Retrofit chRetrofitBuilder) {
    // A null module result raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesQAServiceKotlin(chRetrofitBuilder));
  }
}
