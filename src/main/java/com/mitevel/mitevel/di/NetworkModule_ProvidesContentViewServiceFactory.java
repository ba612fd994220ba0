/*
 * Supplies a ContentViewService. get() takes a Retrofit from the stored provider and routes it
 * through providesContentViewService, which calls NetworkModule.INSTANCE and null-checks the
 * result. Since nothing is kept between calls, repeated get() calls repeat both the provider
 * lookup and the module call.
 */
package com.mitevel.mitevel.di;

import com.mitevel.mitevel.API.Services.ContentViewService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesContentViewServiceFactory implements Factory<ContentViewService> {
  private final Provider<Retrofit> chRetrofitBuilderProvider;

  public NetworkModule_ProvidesContentViewServiceFactory(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    this.chRetrofitBuilderProvider = chRetrofitBuilderProvider;
  }

  @Override
  public ContentViewService get() {
    return providesContentViewService(chRetrofitBuilderProvider.get());
  }

  /**
   * Only wraps the provider; no Retrofit is touched until get() runs.
   */
  public static NetworkModule_ProvidesContentViewServiceFactory create(
      Provider<Retrofit> chRetrofitBuilderProvider) {
    return new NetworkModule_ProvidesContentViewServiceFactory(chRetrofitBuilderProvider);
  }

  public static ContentViewService providesContentViewService(Retrofit chRetrofitBuilder) {
    // The null check turns a null module result into NullPointerException at the point of creation
    // instead of at first use.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesContentViewService(chRetrofitBuilder));
  }
}
