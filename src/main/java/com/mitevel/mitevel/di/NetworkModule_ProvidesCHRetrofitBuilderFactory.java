/*
 * Produces a Retrofit from a GsonConverterFactory and an OkHttpClient, both taken from providers,
 * by handing them to NetworkModule.INSTANCE.providesCHRetrofitBuilder. Despite the Builder in its
 * name, the type it yields is a Retrofit, not a Retrofit.Builder. Each get() resolves both
 * providers again and calls the module anew. The factory itself keeps no instance.
 */
package com.mitevel.mitevel.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvidesCHRetrofitBuilderFactory implements Factory<Retrofit> {
  /**
   * Supplies the Gson converter passed to the module as its first argument.
   */
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * Supplies the HTTP client passed to the module as its second argument; any OkHttpClient binding
   * the graph feeds in is accepted.
   */
  private final Provider<OkHttpClient> chOkHttpClientProvider;

  public NetworkModule_ProvidesCHRetrofitBuilderFactory(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> chOkHttpClientProvider) {
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.chOkHttpClientProvider = chOkHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The converter is resolved before the client, because arguments are evaluated left to right.
    return providesCHRetrofitBuilder(gsonConverterFactoryProvider.get(), chOkHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesCHRetrofitBuilderFactory create(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> chOkHttpClientProvider) {
    return new NetworkModule_ProvidesCHRetrofitBuilderFactory(gsonConverterFactoryProvider, chOkHttpClientProvider);
  }

  public static Retrofit providesCHRetrofitBuilder(GsonConverterFactory gsonConverterFactory,
      OkHttpClient chOkHttpClient) {
    // A null from the module becomes a NullPointerException, so a Retrofit obtained through get()
    // is never null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesCHRetrofitBuilder(gsonConverterFactory, chOkHttpClient));
  }
}
