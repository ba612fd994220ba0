/*
 * Supplies the Gson converter factory to Dagger by calling NetworkModule's provider on each get,
 * through one shared factory object.
 */
package com.mitevel.mitevel.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvidesGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  @Override
  public GsonConverterFactory get() {
    return providesGsonConverterFactory();
  }

  public static NetworkModule_ProvidesGsonConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonConverterFactory providesGsonConverterFactory() {
    // checkNotNullFromProvides throws if the provider returns null, so no null reaches the graph.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesGsonConverterFactory());
  }

  /**
   * The holder class delays creating INSTANCE until create first runs.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvidesGsonConverterFactoryFactory INSTANCE = new NetworkModule_ProvidesGsonConverterFactoryFactory();
  }
}
