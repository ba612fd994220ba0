/*
 * Builds a Retrofit from a GsonConverterFactory and the OkHttpClient held by
 * symbolabHttpClientProvider. get() fetches the converter factory first and the client second,
 * then hands both to NetworkModule.INSTANCE.providesSymbolabRetrofitBuilder through the static
 * method of the same name, which callers may also use without a factory.
 */
package com.mitevel.mitevel.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvidesSymbolabRetrofitBuilderFactory implements Factory<Retrofit> {
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * Any OkHttpClient binding can be passed here; which client ends up inside the Retrofit is
   * decided by what the component wires in.
   */
  private final Provider<OkHttpClient> symbolabHttpClientProvider;

  public NetworkModule_ProvidesSymbolabRetrofitBuilderFactory(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> symbolabHttpClientProvider) {
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.symbolabHttpClientProvider = symbolabHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providesSymbolabRetrofitBuilder(gsonConverterFactoryProvider.get(), symbolabHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesSymbolabRetrofitBuilderFactory create(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> symbolabHttpClientProvider) {
    return new NetworkModule_ProvidesSymbolabRetrofitBuilderFactory(gsonConverterFactoryProvider, symbolabHttpClientProvider);
  }

  public static Retrofit providesSymbolabRetrofitBuilder(GsonConverterFactory gsonConverterFactory,
      OkHttpClient symbolabHttpClient) {
    // A null Retrofit from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSymbolabRetrofitBuilder(gsonConverterFactory, symbolabHttpClient));
  }
}
