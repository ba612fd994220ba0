/*
 * Supplies QAService by passing the Retrofit from chRetrofitBuilderProvider to
 * NetworkModule.INSTANCE.providesQAService; create, get and the static providesQAService are thin
 * layers over that one call.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.QAService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesQAServiceFactory implements Factory<QAService> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesQAServiceFactory(Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public QAService get() {
    // Each call fetches a fresh value from the provider and builds through the module again.
    return providesQAService(chRetrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvidesQAServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesQAServiceFactory(chRetrofitBuilderProvider);
  }

  public static QAService providesQAService(Retrofit chRetrofitBuilder) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesQAService(chRetrofitBuilder));
  }
}
