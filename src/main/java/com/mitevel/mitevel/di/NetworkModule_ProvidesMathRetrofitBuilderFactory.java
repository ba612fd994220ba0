/*
 * Builds the Retrofit used with the math HTTP client. get() takes a GsonConverterFactory and the
 * OkHttpClient from its two providers and passes both to
 * NetworkModule.INSTANCE.providesMathRetrofitBuilder through the static method of the same name,
 * which callers can also use directly without a factory.
 */
package com.mitevel.mitevel.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvidesMathRetrofitBuilderFactory implements Factory<Retrofit> {
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<OkHttpClient> mathOkHttpClientProvider;

  public NetworkModule_ProvidesMathRetrofitBuilderFactory(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> mathOkHttpClientProvider) {
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.mathOkHttpClientProvider = mathOkHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached; every call asks both providers again, so any sharing depends on how they
    // are scoped.
    return providesMathRetrofitBuilder(gsonConverterFactoryProvider.get(), mathOkHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesMathRetrofitBuilderFactory create(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> mathOkHttpClientProvider) {
    return new NetworkModule_ProvidesMathRetrofitBuilderFactory(gsonConverterFactoryProvider, mathOkHttpClientProvider);
  }

  public static Retrofit providesMathRetrofitBuilder(GsonConverterFactory gsonConverterFactory,
      OkHttpClient mathOkHttpClient) {
    // Throws NullPointerException if the module returns null, rather than passing null on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesMathRetrofitBuilder(gsonConverterFactory, mathOkHttpClient));
  }
}
